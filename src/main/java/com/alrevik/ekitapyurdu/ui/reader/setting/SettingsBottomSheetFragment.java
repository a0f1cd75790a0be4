/*
 * Reader settings sheet that inflates its layout, binds the views, and shows the stored background
 * mode, font size and font choice. Only after that does it attach listeners for later user
 * changes. The select helpers toggle which indicator image is visible (one visible, the others
 * invisible) and, for backgrounds, mark a view selected. They all read the binding, so they may
 * only run between onCreateView and onDestroyView. onCreateDialog, onStart and onResume shape the
 * window: no dimming, a transparent background, outside touches passed through, width capped on
 * wide landscape screens, and the sheet kept fully expanded.
 */
package com.alrevik.ekitapyurdu.ui.reader.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.goal.ui.AppConfig;
import app.goal.ui.AppInitializer;

import bindings.SettingsBottomSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alrevik.ekitapyurdu.R;

import util.DimensionUtils;

import app.bridge.EPubFontSettings;

import yc.Intrinsics;

import navigation.Navigation;

import app.reader.search.FragmentClickListener;

import readersettings.SettingsSeekBarListener;
import readersettings.SettingsRadioListener;

import strings.StringExtKt;

public final class SettingsBottomSheetFragment extends BottomSheetDialogFragment {

    public static final int CLASS_INIT = 0;
    /**
     * Holds the inflated views. It is set in onCreateView and cleared in onDestroyView, and every
     * use goes through checkNotNull, so a call outside that span fails at once.
     */
    public SettingsBottomSheetBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter("inflater", layoutInflater);
        // Inflated with no parent and not attached; the fragment framework attaches the returned
        // root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_settings_bottom_sheet, (ViewGroup) null, false);
        // missingId always holds the ID of the view currently being looked up, so if any lookup
        // below returns null the exception at the end names exactly that view.
        int missingId = R.id.background_radio_black;
        ImageView imageView = (ImageView) Navigation.findViewById(inflate, R.id.background_radio_black);
        if (imageView != null) {
            missingId = R.id.background_radio_grey;
            ImageView imageView2 = (ImageView) Navigation.findViewById(inflate, R.id.background_radio_grey);
            if (imageView2 != null) {
                missingId = R.id.background_radio_group;
                RadioGroup radioGroup = (RadioGroup) Navigation.findViewById(inflate, R.id.background_radio_group);
                if (radioGroup != null) {
                    missingId = R.id.background_radio_group_buttons;
                    // This row, the font button row and the brightness bar checked further down
                    // only have to exist. None of them is kept in the binding.
                    if (((LinearLayout) Navigation.findViewById(inflate, R.id.background_radio_group_buttons)) != null) {
                        missingId = R.id.background_radio_white;
                        ImageView imageView3 = (ImageView) Navigation.findViewById(inflate, R.id.background_radio_white);
                        if (imageView3 != null) {
                            missingId = R.id.font_radio_1;
                            ImageView imageView4 = (ImageView) Navigation.findViewById(inflate, R.id.font_radio_1);
                            if (imageView4 != null) {
                                missingId = R.id.font_radio_2;
                                ImageView imageView5 = (ImageView) Navigation.findViewById(inflate, R.id.font_radio_2);
                                if (imageView5 != null) {
                                    missingId = R.id.font_radio_3;
                                    ImageView imageView6 = (ImageView) Navigation.findViewById(inflate, R.id.font_radio_3);
                                    if (imageView6 != null) {
                                        missingId = R.id.font_radio_group;
                                        RadioGroup radioGroup2 = (RadioGroup) Navigation.findViewById(inflate, R.id.font_radio_group);
                                        if (radioGroup2 != null) {
                                            missingId = R.id.font_radio_group_buttons;
                                            if (((LinearLayout) Navigation.findViewById(inflate, R.id.font_radio_group_buttons)) != null) {
                                                missingId = R.id.font_reset;
                                                TextView textView = (TextView) Navigation.findViewById(inflate, R.id.font_reset);
                                                if (textView != null) {
                                                    missingId = R.id.radio_button_background_black;
                                                    RadioButton radioButton = (RadioButton) Navigation.findViewById(inflate, R.id.radio_button_background_black);
                                                    if (radioButton != null) {
                                                        missingId = R.id.radio_button_background_grey;
                                                        RadioButton radioButton2 = (RadioButton) Navigation.findViewById(inflate, R.id.radio_button_background_grey);
                                                        if (radioButton2 != null) {
                                                            missingId = R.id.radio_button_background_white;
                                                            RadioButton radioButton3 = (RadioButton) Navigation.findViewById(inflate, R.id.radio_button_background_white);
                                                            if (radioButton3 != null) {
                                                                missingId = R.id.radio_button_font_1;
                                                                RadioButton radioButton4 = (RadioButton) Navigation.findViewById(inflate, R.id.radio_button_font_1);
                                                                if (radioButton4 != null) {
                                                                    missingId = R.id.radio_button_font_2;
                                                                    RadioButton radioButton5 = (RadioButton) Navigation.findViewById(inflate, R.id.radio_button_font_2);
                                                                    if (radioButton5 != null) {
                                                                        missingId = R.id.radio_button_font_3;
                                                                        RadioButton radioButton6 = (RadioButton) Navigation.findViewById(inflate, R.id.radio_button_font_3);
                                                                        if (radioButton6 != null) {
                                                                            missingId = R.id.seek_bar_bottom_brightness;
                                                                            if (((SeekBar) Navigation.findViewById(inflate, R.id.seek_bar_bottom_brightness)) != null) {
                                                                                missingId = R.id.seek_bar_bottom_font_size;
                                                                                SeekBar seekBar = (SeekBar) Navigation.findViewById(inflate, R.id.seek_bar_bottom_font_size);
                                                                                if (seekBar != null) {
                                                                                    missingId = R.id.setting_bottom_sheet;
                                                                                    LinearLayout linearLayout = (LinearLayout) Navigation.findViewById(inflate, R.id.setting_bottom_sheet);
                                                                                    if (linearLayout != null) {
                                                                                        // Arguments follow the binding constructor's order.
                                                                                        // The root is cast to CoordinatorLayout, so the
                                                                                        // layout's top element has to be one.
                                                                                        this.binding = new SettingsBottomSheetBinding((CoordinatorLayout) inflate, imageView, imageView2, radioGroup, imageView3, imageView4, imageView5, imageView6, radioGroup2, textView, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, seekBar, linearLayout);
                                                                                        boolean enabled = AppConfig.isEnabled;
                                                                                        // The application context is taken from the inflated
                                                                                        // root and is the one passed to AppInitializer for
                                                                                        // both settings reads.
                                                                                        Context applicationContext = inflate.getContext().getApplicationContext();
                                                                                        Intrinsics.checkNotNullExpressionValue("binding.root.context.applicationContext", applicationContext);
                                                                                        // Mode codes as handled here: 0 takes the black
                                                                                        // path, 1 the white path and 2 the grey path. Any
                                                                                        // other value leaves every indicator as the layout
                                                                                        // defines it.
                                                                                        int backgroundMode = AppInitializer.getUiMode(applicationContext);
                                                                                        if (backgroundMode != 0) {
                                                                                            if (backgroundMode != 1) {
                                                                                                if (backgroundMode == 2) {
                                                                                                    selectGreyBackground();
                                                                                                }
                                                                                            } else {
                                                                                                selectWhiteBackground();
                                                                                            }
                                                                                        } else {
                                                                                            selectBlackBackground();
                                                                                        }
                                                                                        SettingsBottomSheetBinding settingsBottomSheetBinding = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBottomSheetBinding);
                                                                                        Context applicationContext2 = settingsBottomSheetBinding.rootView.getContext().getApplicationContext();
                                                                                        Intrinsics.checkNotNullExpressionValue("binding.root.context.applicationContext", applicationContext2);
                                                                                        EPubFontSettings fontSettings = AppInitializer.getFontSettings(applicationContext2);
                                                                                        int fontSize = fontSettings.fontSize;
                                                                                        // Stored font sizes map to seek bar steps: 22 → 0,
                                                                                        // 24 → 1, 26 → 2. For example, a stored size of 24
                                                                                        // sets progress 1, while a size such as 20 matches
                                                                                        // nothing and the bar keeps its layout default.
                                                                                        if (fontSize != 22) {
                                                                                            if (fontSize != 24) {
                                                                                                if (fontSize == 26) {
                                                                                                    SettingsBottomSheetBinding settingsBottomSheetBinding2 = this.binding;
                                                                                                    Intrinsics.checkNotNull(settingsBottomSheetBinding2);
                                                                                                    settingsBottomSheetBinding2.seekBarBottomFontSize.setProgress(2);
                                                                                                }
                                                                                            } else {
                                                                                                SettingsBottomSheetBinding settingsBottomSheetBinding3 = this.binding;
                                                                                                Intrinsics.checkNotNull(settingsBottomSheetBinding3);
                                                                                                settingsBottomSheetBinding3.seekBarBottomFontSize.setProgress(1);
                                                                                            }
                                                                                        } else {
                                                                                            SettingsBottomSheetBinding settingsBottomSheetBinding4 = this.binding;
                                                                                            Intrinsics.checkNotNull(settingsBottomSheetBinding4);
                                                                                            settingsBottomSheetBinding4.seekBarBottomFontSize.setProgress(0);
                                                                                        }
                                                                                        // Names are compared without regard to case, so
                                                                                        // "Garamond" and "GARAMOND" both pick the second
                                                                                        // indicator. A name matching none of the three shows
                                                                                        // no font indicator and leaves the reset label as
                                                                                        // the layout sets it.
                                                                                        String str = fontSettings.fontName;
                                                                                        if (StringExtKt.equalsIgnoreCase(str, "caslonos")) {
                                                                                            selectCaslonFont();
                                                                                            SettingsBottomSheetBinding settingsBottomSheetBinding5 = this.binding;
                                                                                            Intrinsics.checkNotNull(settingsBottomSheetBinding5);
                                                                                            // Visibility 0 is VISIBLE; the reset label is shown
                                                                                            // only when one of the three known font names is
                                                                                            // recognized.
                                                                                            settingsBottomSheetBinding5.fontReset.setVisibility(0);
                                                                                        } else if (StringExtKt.equalsIgnoreCase(str, "garamond")) {
                                                                                            selectGaramondFont();
                                                                                            SettingsBottomSheetBinding settingsBottomSheetBinding6 = this.binding;
                                                                                            Intrinsics.checkNotNull(settingsBottomSheetBinding6);
                                                                                            settingsBottomSheetBinding6.fontReset.setVisibility(0);
                                                                                        } else if (StringExtKt.equalsIgnoreCase(str, "roboto")) {
                                                                                            selectRobotoFont();
                                                                                            SettingsBottomSheetBinding settingsBottomSheetBinding7 = this.binding;
                                                                                            Intrinsics.checkNotNull(settingsBottomSheetBinding7);
                                                                                            settingsBottomSheetBinding7.fontReset.setVisibility(0);
                                                                                        }
                                                                                        // Listeners are attached only after the stored state
                                                                                        // is applied, so the setProgress calls above never
                                                                                        // reach SettingsSeekBarListener as if the user had
                                                                                        // moved the bar.
                                                                                        SettingsBottomSheetBinding settingsBottomSheetBinding8 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBottomSheetBinding8);
                                                                                        // The same listener class is used for both radio
                                                                                        // groups, created with 0 here for the background
                                                                                        // group and 1 below for the font group.
                                                                                        settingsBottomSheetBinding8.backgroundRadioGroup.setOnCheckedChangeListener(new SettingsRadioListener(this, 0));
                                                                                        SettingsBottomSheetBinding settingsBottomSheetBinding9 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBottomSheetBinding9);
                                                                                        settingsBottomSheetBinding9.fontRadioGroup.setOnCheckedChangeListener(new SettingsRadioListener(this, 1));
                                                                                        SettingsBottomSheetBinding settingsBottomSheetBinding10 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBottomSheetBinding10);
                                                                                        // Clicks on the reset label go to a
                                                                                        // FragmentClickListener built with this fragment and
                                                                                        // 1.
                                                                                        settingsBottomSheetBinding10.fontReset.setOnClickListener(new FragmentClickListener(this, 1));
                                                                                        SettingsBottomSheetBinding settingsBottomSheetBinding11 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBottomSheetBinding11);
                                                                                        // From here on, moves of the font size bar are
                                                                                        // reported to SettingsSeekBarListener with this
                                                                                        // fragment.
                                                                                        settingsBottomSheetBinding11.seekBarBottomFontSize.setOnSeekBarChangeListener(new SettingsSeekBarListener(this));
                                                                                        SettingsBottomSheetBinding settingsBottomSheetBinding12 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBottomSheetBinding12);
                                                                                        // The binding's root is the view the fragment will
                                                                                        // host.
                                                                                        return settingsBottomSheetBinding12.rootView;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the numeric ID
        // into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view tree, since the fragment object can
        // outlive its view.
        this.binding = null;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter("dialog", dialogInterface);
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // requireActivity throws if the fragment is not attached. The activity's current
        // configuration decides the sizing below.
        Configuration configuration = requireActivity().getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue("requireActivity().resources.configuration", configuration);
        // Orientation 2 is landscape. On an 800dp-wide landscape screen the sheet becomes 450dp
        // wide and full height (-1 is MATCH_PARENT). At 400dp wide, or in portrait, the dialog
        // keeps its default layout.
        if (configuration.orientation == 2 && configuration.screenWidthDp > 450) {
            Dialog dialog = getDialog();
            // The dialog and its window are required to be non-null here; onCreateDialog has
            // already run by onStart.
            Intrinsics.checkNotNull(dialog);
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setLayout(DimensionUtils.dpToPx(450), -1);
        }
    }

    /**
     * Shows only the white indicator image and marks the white radio button selected; it runs for
     * mode 0. Visibility 4 is INVISIBLE, so the hidden images still keep their space in the row.
     */
    public final void selectBlackBackground() {
        SettingsBottomSheetBinding settingsBottomSheetBinding = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding);
        settingsBottomSheetBinding.backgroundRadioWhite.setVisibility(0);
        SettingsBottomSheetBinding settingsBottomSheetBinding2 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding2);
        settingsBottomSheetBinding2.backgroundRadioBlack.setVisibility(4);
        SettingsBottomSheetBinding settingsBottomSheetBinding3 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding3);
        settingsBottomSheetBinding3.backgroundRadioGrey.setVisibility(4);
        SettingsBottomSheetBinding settingsBottomSheetBinding4 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding4);
        // setSelected sets only this view's state and does not clear it on the other background
        // views.
        settingsBottomSheetBinding4.radioButtonBackgroundWhite.setSelected(true);
    }

    /**
     * After any of the three font helpers runs, exactly one font indicator is VISIBLE and the
     * other two are INVISIBLE. This one shows the first, and it runs for "caslonos".
     */
    public final void selectCaslonFont() {
        SettingsBottomSheetBinding settingsBottomSheetBinding = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding);
        settingsBottomSheetBinding.fontRadio1.setVisibility(0);
        SettingsBottomSheetBinding settingsBottomSheetBinding2 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding2);
        settingsBottomSheetBinding2.fontRadio2.setVisibility(4);
        SettingsBottomSheetBinding settingsBottomSheetBinding3 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding3);
        settingsBottomSheetBinding3.fontRadio3.setVisibility(4);
    }

    /**
     * Shows only the second font indicator; it runs for "garamond".
     */
    public final void selectGaramondFont() {
        SettingsBottomSheetBinding settingsBottomSheetBinding = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding);
        settingsBottomSheetBinding.fontRadio1.setVisibility(4);
        SettingsBottomSheetBinding settingsBottomSheetBinding2 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding2);
        settingsBottomSheetBinding2.fontRadio2.setVisibility(0);
        SettingsBottomSheetBinding settingsBottomSheetBinding3 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding3);
        settingsBottomSheetBinding3.fontRadio3.setVisibility(4);
    }

    /**
     * Shows only the grey indicator and marks the grey radio button selected; it runs for mode 2.
     */
    public final void selectGreyBackground() {
        SettingsBottomSheetBinding settingsBottomSheetBinding = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding);
        settingsBottomSheetBinding.backgroundRadioWhite.setVisibility(4);
        SettingsBottomSheetBinding settingsBottomSheetBinding2 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding2);
        settingsBottomSheetBinding2.backgroundRadioBlack.setVisibility(4);
        SettingsBottomSheetBinding settingsBottomSheetBinding3 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding3);
        settingsBottomSheetBinding3.backgroundRadioGrey.setVisibility(0);
        SettingsBottomSheetBinding settingsBottomSheetBinding4 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding4);
        settingsBottomSheetBinding4.radioButtonBackgroundGrey.setSelected(true);
    }

    /**
     * Shows only the third font indicator; it runs for "roboto".
     */
    public final void selectRobotoFont() {
        SettingsBottomSheetBinding settingsBottomSheetBinding = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding);
        settingsBottomSheetBinding.fontRadio1.setVisibility(4);
        SettingsBottomSheetBinding settingsBottomSheetBinding2 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding2);
        settingsBottomSheetBinding2.fontRadio2.setVisibility(4);
        SettingsBottomSheetBinding settingsBottomSheetBinding3 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding3);
        settingsBottomSheetBinding3.fontRadio3.setVisibility(0);
    }

    /**
     * Shows only the black indicator image and marks that image as selected; it runs for mode 1.
     */
    public final void selectWhiteBackground() {
        SettingsBottomSheetBinding settingsBottomSheetBinding = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding);
        settingsBottomSheetBinding.backgroundRadioWhite.setVisibility(4);
        SettingsBottomSheetBinding settingsBottomSheetBinding2 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding2);
        settingsBottomSheetBinding2.backgroundRadioBlack.setVisibility(0);
        SettingsBottomSheetBinding settingsBottomSheetBinding3 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding3);
        settingsBottomSheetBinding3.backgroundRadioGrey.setVisibility(4);
        SettingsBottomSheetBinding settingsBottomSheetBinding4 = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding4);
        settingsBottomSheetBinding4.backgroundRadioBlack.setSelected(true);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        SettingsBottomSheetBinding settingsBottomSheetBinding = this.binding;
        Intrinsics.checkNotNull(settingsBottomSheetBinding);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet view is a
        // child of a CoordinatorLayout with a bottom sheet behavior.
        BottomSheetBehavior from = BottomSheetBehavior.from(settingsBottomSheetBinding.settingBottomSheet);
        Intrinsics.checkNotNullExpressionValue("from(binding.settingBottomSheet)", from);
        // 3 is STATE_EXPANDED. Setting it on every resume keeps the sheet fully open rather than
        // at its peek height, including when the screen returns from the background.
        from.setState(3);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // 32 is FLAG_NOT_TOUCH_MODAL, so touches outside the dialog's window go to the windows
            // behind it. Each window step below is skipped on its own when the dialog has no
            // window.
            window.setFlags(32, 32);
        }
        if (window != null) {
            // 2 is FLAG_DIM_BEHIND; clearing it leaves the content behind the sheet at full
            // brightness.
            window.clearFlags(2);
        }
        if (window != null) {
            // Color 0 is fully transparent, so only the layout's own backgrounds are drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return onCreateDialog;
    }
}
