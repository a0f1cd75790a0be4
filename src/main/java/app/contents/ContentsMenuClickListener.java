/*
 * Handles taps on the color choice controls of the main contents screen. One class serves several
 * views, and type chooses the action. Type 0 clears the search box focus and shows the color popup
 * below the colors icon. Every other type swaps that icon, writes its own value into the view
 * model's limitLive and closes the popup. The popup and binding belong to the fragment, so the
 * listener keeps no state beyond the fragment and the type.
 */
package app.contents;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ui.main.contents.MainContentsFragment;

import bindings.BookDetailFragmentBinding;

public final class ContentsMenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0 to 3 falls through to the default branch.
     */
    public final int type;
    public final MainContentsFragment fragment;

    public ContentsMenuClickListener(MainContentsFragment mainContentsFragment, int type) {
        this.type = type;
        this.fragment = mainContentsFragment;
    }

    @Override
    public final void onClick(View view) {
        MainContentsFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                BookDetailFragmentBinding binding = fragment.getBinding();
                yc.i_2.k(binding);
                ((SearchView) binding.searchViewMainContents).clearFocus();
                // The popup may not exist yet, and then the tap only clears the search focus.
                PopupWindow popup = fragment.colorPopup;
                if (popup != null) {
                    BookDetailFragmentBinding anchorBinding = fragment.getBinding();
                    yc.i_2.k(anchorBinding);
                    popup.showAsDropDown((ImageView) anchorBinding.imageColorsMainContents);
                }
                return;
            }
            case 1: {
                BookDetailFragmentBinding binding = fragment.getBinding();
                yc.i_2.k(binding);
                ((ImageView) binding.imageColorsMainContents).setImageResource(R.drawable.ic_colors);
                // Each choice writes its own value: 999 here, and 1, 2 and 3 for the blue, yellow
                // and red choices below.
                fragment.getViewModel().limitLive.setValue(999);
                PopupWindow popup = fragment.colorPopup;
                if (popup != null) {
                    // Dismissed after the choice, so the menu closes once a color is picked.
                    popup.dismiss();
                }
                return;
            }
            case 2: {
                BookDetailFragmentBinding binding = fragment.getBinding();
                yc.i_2.k(binding);
                ((ImageView) binding.imageColorsMainContents).setImageResource(R.drawable.circle_blue_bg);
                fragment.getViewModel().limitLive.setValue(1);
                PopupWindow popup = fragment.colorPopup;
                if (popup != null) {
                    popup.dismiss();
                }
                return;
            }
            case 3: {
                BookDetailFragmentBinding binding = fragment.getBinding();
                yc.i_2.k(binding);
                ((ImageView) binding.imageColorsMainContents).setImageResource(R.drawable.circle_yellow_bg);
                fragment.getViewModel().limitLive.setValue(2);
                PopupWindow popup = fragment.colorPopup;
                if (popup != null) {
                    popup.dismiss();
                }
                return;
            }
            // Reached by type 4 and any other value; for example, type 7 still selects red and
            // writes 3.
            default: {
                BookDetailFragmentBinding binding = fragment.getBinding();
                yc.i_2.k(binding);
                ((ImageView) binding.imageColorsMainContents).setImageResource(R.drawable.circle_red_bg);
                fragment.getViewModel().limitLive.setValue(3);
                PopupWindow popup = fragment.colorPopup;
                if (popup != null) {
                    popup.dismiss();
                }
                return;
            }
        }
    }
}
