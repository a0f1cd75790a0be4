/*
 * One class serves five views, picked by kind. Each click reads the fragment's binding and popup
 * afresh rather than keeping them, so it always acts on the current views. A null binding makes
 * the click do nothing. Kind 0 clears the search view's focus and opens the popup below the colour
 * button. Every other kind sets the icon and the filter colour in that order, and then dismisses
 * the popup.
 */
package storage;

import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ui.reader.saved.SavedComponentFragment;

import app.ui.binding.ExploreBookBinding;

/**
 * The colour filter of the reader's saved-items sheet: kind 0 (the colour button) opens the colour
 * popup; 1 all colours (999), 2 blue (1), 3 yellow (2), 4 red (3) set the button's icon, the filter
 * colour and close the popup.
 */
public final class ColorSelectListener implements android.view.View.OnClickListener {
    public final SavedComponentFragment fragment;
    public final int kind;

    public ColorSelectListener(SavedComponentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.view.View view) {
        SavedComponentFragment fragment = this.fragment;
        ExploreBookBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        // The popup may be null; then kind 0 only clears focus and the other kinds skip the
        // dismiss.
        PopupWindow popup = fragment.colorPopup;
        if (this.kind == 0) {
            ((SearchView) binding.container).clearFocus();
            if (popup != null) {
                popup.showAsDropDown(binding.imageMore);
            }
            return;
        }
        int icon;
        int color;
        switch (this.kind) {
            case 1: icon = R.drawable.ic_colors; color = 999; break;
            case 2: icon = R.drawable.circle_blue_bg; color = 1; break;
            case 3: icon = R.drawable.circle_yellow_bg; color = 2; break;
            // default covers kind 4 and any other kind, so an unknown kind acts as red.
            default: icon = R.drawable.circle_red_bg; color = 3; break;
        }
        ((ImageView) binding.imageMore).setImageResource(icon);
        // The filter is set before the popup closes, so the list is refiltered even if dismissing
        // fails or the popup is missing.
        fragment.setSelectedColor(color);
        if (popup != null) {
            popup.dismiss();
        }
    }
}
