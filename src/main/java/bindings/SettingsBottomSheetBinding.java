/*
 * Holds the settings sheet's views, set once by the constructor. Each radio button and the reset
 * text is held under two names: the layout-style name and an alias that points at the same object,
 * so both names always reach one view. The aliases map black, white and grey to the matching
 * background buttons, and Caslon, Garamond and Roboto to font buttons 1, 2 and 3.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_settings_bottom_sheet (the reader settings sheet). SettingsBottomSheetFragment
 * finds the views and builds it; readersettings.SettingsRadioListener reads the radio buttons under the
 * names of their colours and fonts (black/white/grey, Caslon/Garamond/Roboto) and the reset text as
 * otherFontView.
 */
public final class SettingsBottomSheetBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    /**
     * These ImageView fields are separate from the RadioButton of the same colour, and only the
     * RadioButtons get aliases.
     */
    public final ImageView backgroundRadioBlack;
    public final ImageView backgroundRadioGrey;
    public final RadioGroup backgroundRadioGroup;
    public final ImageView backgroundRadioWhite;
    public final ImageView fontRadio1;
    public final ImageView fontRadio2;
    public final ImageView fontRadio3;
    public final RadioGroup fontRadioGroup;
    public final TextView fontReset;
    public final RadioButton radioButtonBackgroundBlack;
    public final RadioButton radioButtonBackgroundGrey;
    public final RadioButton radioButtonBackgroundWhite;
    public final RadioButton radioButtonFont1;
    public final RadioButton radioButtonFont2;
    public final RadioButton radioButtonFont3;
    public final SeekBar seekBarBottomFontSize;
    public final LinearLayout settingBottomSheet;
    // the names SettingsRadioListener uses
    public final RadioButton blackBackgroundRadio;
    public final RadioButton whiteBackgroundRadio;
    public final RadioButton greyBackgroundRadio;
    public final RadioButton caslonFontRadio;
    public final RadioButton garamondFontRadio;
    public final RadioButton robotoFontRadio;
    public final TextView otherFontView;

    /**
     * The parameters after rootView run in alphabetical order of their names. Several share a
     * type, so swapping two ImageViews or two RadioButtons still compiles and silently binds the
     * wrong view.
     */
    public SettingsBottomSheetBinding(CoordinatorLayout rootView, ImageView backgroundRadioBlack,
            ImageView backgroundRadioGrey, RadioGroup backgroundRadioGroup, ImageView backgroundRadioWhite,
            ImageView fontRadio1, ImageView fontRadio2, ImageView fontRadio3, RadioGroup fontRadioGroup,
            TextView fontReset, RadioButton radioButtonBackgroundBlack, RadioButton radioButtonBackgroundGrey,
            RadioButton radioButtonBackgroundWhite, RadioButton radioButtonFont1, RadioButton radioButtonFont2,
            RadioButton radioButtonFont3, SeekBar seekBarBottomFontSize, LinearLayout settingBottomSheet) {
        this.rootView = rootView;
        this.backgroundRadioBlack = backgroundRadioBlack;
        this.backgroundRadioGrey = backgroundRadioGrey;
        this.backgroundRadioGroup = backgroundRadioGroup;
        this.backgroundRadioWhite = backgroundRadioWhite;
        this.fontRadio1 = fontRadio1;
        this.fontRadio2 = fontRadio2;
        this.fontRadio3 = fontRadio3;
        this.fontRadioGroup = fontRadioGroup;
        this.fontReset = fontReset;
        this.radioButtonBackgroundBlack = radioButtonBackgroundBlack;
        this.radioButtonBackgroundGrey = radioButtonBackgroundGrey;
        this.radioButtonBackgroundWhite = radioButtonBackgroundWhite;
        this.radioButtonFont1 = radioButtonFont1;
        this.radioButtonFont2 = radioButtonFont2;
        this.radioButtonFont3 = radioButtonFont3;
        this.seekBarBottomFontSize = seekBarBottomFontSize;
        this.settingBottomSheet = settingBottomSheet;
        // The aliases are copied from the parameters rather than looked up again, so they always
        // equal the layout-named fields; as final fields they cannot drift apart later.
        this.blackBackgroundRadio = radioButtonBackgroundBlack;
        this.whiteBackgroundRadio = radioButtonBackgroundWhite;
        this.greyBackgroundRadio = radioButtonBackgroundGrey;
        // If the layout's font buttons are reordered, these three lines must change too, or the
        // names will point at the wrong fonts.
        this.caslonFontRadio = radioButtonFont1;
        this.garamondFontRadio = radioButtonFont2;
        this.robotoFontRadio = radioButtonFont3;
        this.otherFontView = fontReset;
    }

    @Override
    public CoordinatorLayout getRoot() {
        // The root is the CoordinatorLayout, not settingBottomSheet.
        return rootView;
    }
}
