/*
 * Handles a radio-group selection for one of three bottom sheets, chosen by kind. For the two note
 * sheets, the checked button ID sets the note colour code and tints the tab indicator. For the
 * reader options sheet, it sets the reader's line spacing. The fragment is stored untyped and cast
 * per kind, so the kind must match the fragment class it was created with.
 */
package ui.note;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui.binding.AddNoteSheetBinding;
import app.ui.binding.HomeScreenBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ui.main.contents.add_note.MainAddNoteFragment;
import com.alrevik.ekitapyurdu.ui.reader.add_note.AddNoteBottomSheetFragment;
import com.alrevik.ekitapyurdu.ui.reader.ui_more.UiMoreBottomSheetFragment;

import compat.ResourceColors;

import reader.ReaderHost;

public final class AddNoteCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 means MainAddNoteFragment, 1 means AddNoteBottomSheetFragment, and any other value means
     * UiMoreBottomSheetFragment.
     */
    public final int kind;
    public final BottomSheetDialogFragment fragment;

    public AddNoteCheckedChangeListener(BottomSheetDialogFragment bottomSheetDialogFragment, int i) {
        this.kind = i;
        this.fragment = bottomSheetDialogFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.kind) {
            case 0:
                MainAddNoteFragment mainAddNoteFragment = (MainAddNoteFragment) this.fragment;
                int i2 = MainAddNoteFragment.INITIAL_COLOR;
                AddNoteSheetBinding addNoteSheetBinding = mainAddNoteFragment.binding;
                // Colour codes are 1 for blue, 2 for yellow and 3 for red. For example, checking
                // the yellow button sets selectedColor to 2 and paints the indicator with
                // colorYellowTransparent. The binding is used without a null check here.
                if (i == addNoteSheetBinding.radioButtonNoteColorBlue.getId()) {
                    mainAddNoteFragment.selectedColor = 1;
                    AddNoteSheetBinding addNoteSheetBinding2 = mainAddNoteFragment.binding;
                    int color = ResourceColors.getColor(mainAddNoteFragment.requireContext(), R.color.colorBlueTransparent);
                    addNoteSheetBinding2.tabIndicator.setBackgroundColor(color);
                    return;
                }
                AddNoteSheetBinding addNoteSheetBinding3 = mainAddNoteFragment.binding;
                if (i == addNoteSheetBinding3.radioButtonNoteColorYellow.getId()) {
                    mainAddNoteFragment.selectedColor = 2;
                    AddNoteSheetBinding addNoteSheetBinding4 = mainAddNoteFragment.binding;
                    int color2 = ResourceColors.getColor(mainAddNoteFragment.requireContext(), R.color.colorYellowTransparent);
                    addNoteSheetBinding4.tabIndicator.setBackgroundColor(color2);
                    return;
                }
                AddNoteSheetBinding addNoteSheetBinding5 = mainAddNoteFragment.binding;
                if (i == addNoteSheetBinding5.radioButtonNoteColorRed.getId()) {
                    mainAddNoteFragment.selectedColor = 3;
                    AddNoteSheetBinding addNoteSheetBinding6 = mainAddNoteFragment.binding;
                    int color3 = ResourceColors.getColor(mainAddNoteFragment.requireContext(), R.color.colorRedTransparent);
                    addNoteSheetBinding6.tabIndicator.setBackgroundColor(color3);
                    return;
                }
                // An ID that matches none of the three buttons changes neither the colour nor the
                // indicator.
                return;
            // Same mapping as kind 0, but it writes the fragment's color field instead of
            // selectedColor.
            case 1:
                AddNoteBottomSheetFragment addNoteBottomSheetFragment = (AddNoteBottomSheetFragment) this.fragment;
                int i3 = AddNoteBottomSheetFragment.DEFAULT_COLOR;
                AddNoteSheetBinding addNoteSheetBinding7 = addNoteBottomSheetFragment.binding;
                if (i == addNoteSheetBinding7.radioButtonNoteColorBlue.getId()) {
                    addNoteBottomSheetFragment.color = 1;
                    AddNoteSheetBinding addNoteSheetBinding8 = addNoteBottomSheetFragment.binding;
                    int color4 = ResourceColors.getColor(addNoteBottomSheetFragment.requireContext(), R.color.colorBlueTransparent);
                    addNoteSheetBinding8.tabIndicator.setBackgroundColor(color4);
                    return;
                }
                AddNoteSheetBinding addNoteSheetBinding9 = addNoteBottomSheetFragment.binding;
                if (i == addNoteSheetBinding9.radioButtonNoteColorYellow.getId()) {
                    addNoteBottomSheetFragment.color = 2;
                    AddNoteSheetBinding addNoteSheetBinding10 = addNoteBottomSheetFragment.binding;
                    int color5 = ResourceColors.getColor(addNoteBottomSheetFragment.requireContext(), R.color.colorYellowTransparent);
                    addNoteSheetBinding10.tabIndicator.setBackgroundColor(color5);
                    return;
                }
                AddNoteSheetBinding addNoteSheetBinding11 = addNoteBottomSheetFragment.binding;
                if (i == addNoteSheetBinding11.radioButtonNoteColorRed.getId()) {
                    addNoteBottomSheetFragment.color = 3;
                    AddNoteSheetBinding addNoteSheetBinding12 = addNoteBottomSheetFragment.binding;
                    int color6 = ResourceColors.getColor(addNoteBottomSheetFragment.requireContext(), R.color.colorRedTransparent);
                    addNoteSheetBinding12.tabIndicator.setBackgroundColor(color6);
                    return;
                }
                return;
            // This sheet's binding can be null, so each comparison first checks the binding and
            // the button. If either is null, that option does not match.
            default:
                UiMoreBottomSheetFragment uiMoreBottomSheetFragment = (UiMoreBottomSheetFragment) this.fragment;
                int i4 = UiMoreBottomSheetFragment.DEFAULT_THEME_INDEX;
                HomeScreenBinding homeScreenBinding = uiMoreBottomSheetFragment.binding;
                View labelA;
                // labelA maps to spacing 160, labelC to 140 and labelB to 120. These are checked
                // in that order, and the first match returns.
                boolean z = homeScreenBinding != null && (labelA = (MaterialRadioButton) homeScreenBinding.labelA) != null && i == labelA.getId();
                if (z) {
                    // Without a reader host nothing happens. When a host is present, it must be a
                    // ReaderActivity, or the cast throws.
                    ReaderHost readerHost = uiMoreBottomSheetFragment.getReaderHost();
                    if (readerHost != null) {
                        ((ReaderActivity) readerHost).changeLineSpacing(160);
                        return;
                    }
                    return;
                }
                // Reached only when labelA did not match.
                HomeScreenBinding homeScreenBinding2 = uiMoreBottomSheetFragment.binding;
                View labelC;
                boolean z2 = homeScreenBinding2 != null && (labelC = (RadioButton) homeScreenBinding2.labelC) != null && i == labelC.getId();
                if (z2) {
                    ReaderHost readerHost2 = uiMoreBottomSheetFragment.getReaderHost();
                    if (readerHost2 != null) {
                        ((ReaderActivity) readerHost2).changeLineSpacing(140);
                        return;
                    }
                    return;
                }
                // Reached only when neither labelA nor labelC matched.
                HomeScreenBinding homeScreenBinding3 = uiMoreBottomSheetFragment.binding;
                View labelB;
                boolean z3 = homeScreenBinding3 != null && (labelB = (RadioButton) homeScreenBinding3.labelB) != null && i == labelB.getId();
                if (z3) {
                    ReaderHost readerHost3 = uiMoreBottomSheetFragment.getReaderHost();
                    if (readerHost3 != null) {
                        ((ReaderActivity) readerHost3).changeLineSpacing(120);
                        return;
                    }
                    return;
                }
                // Any other checked ID leaves the line spacing unchanged.
                return;
        }
    }
}
