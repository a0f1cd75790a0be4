/*
 * Routes clicks on the book detail screen to the fragment. A single listener class serves several
 * controls, and the kind given to the constructor picks the action on each click. Kinds 0 and 1
 * start a download. Kind 2 shows the retry view, hides the details group and reloads the details.
 * Kinds 3 and 4 toggle the favorite. Any other kind saves the favorite checkbox state through the
 * view model for the fragment's bookId.
 */
package app.bookdetail;

import android.view.View;
import android.widget.CompoundButton;


import app.ui.binding.BookDetailBinding;

import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel;

import yc.i_2;

public final class BookDetailClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the listener; any value outside 0 to 4 goes to the default branch.
     */
    public final int kind;
    public final BookDetailFragment fragment;

    public BookDetailClickListener(BookDetailFragment bookDetailFragment, int i) {
        this.kind = i;
        this.fragment = bookDetailFragment;
    }

    @Override
    public void onClick(View view) {
        int i = this.kind;
        BookDetailFragment this$0 = this.fragment;
        View view2;
        switch (i) {
            case 0:
                int defaultState = BookDetailFragment.DEFAULT_STATE;
                i_2.p("this$0", this$0);
                this$0.startDownload();
                return;
            case 1:
                int defaultState2 = BookDetailFragment.DEFAULT_STATE;
                i_2.p("this$0", this$0);
                this$0.startDownload();
                return;
            case 2:
                int defaultState3 = BookDetailFragment.DEFAULT_STATE;
                i_2.p("this$0", this$0);
                BookDetailBinding bookDetailBinding = this$0.binding;
                // The binding and its view are both checked, so a missing binding skips the
                // visibility changes, yet loadBookDetails below still runs.
                if (!(bookDetailBinding == null || (view2 = bookDetailBinding.retryView) == null)) {
                    view2.setVisibility(0);
                }
                bookDetailBinding = this$0.binding;
                if (!(bookDetailBinding == null || (view2 = bookDetailBinding.detailsGroup) == null)) {
                    view2.setVisibility(8);
                }
                this$0.loadBookDetails();
                return;
            case 3:
                int defaultState4 = BookDetailFragment.DEFAULT_STATE;
                i_2.p("this$0", this$0);
                this$0.toggleFavorite();
                return;
            case 4:
                int defaultState5 = BookDetailFragment.DEFAULT_STATE;
                i_2.p("this$0", this$0);
                this$0.toggleFavorite();
                return;
            default:
                i_2.p("this$0", this$0);
                int defaultState6 = BookDetailFragment.DEFAULT_STATE;
                // Reads isChecked at click time and passes it with bookId to setFavorite, so the
                // saved value is whatever state the checkbox holds when the click is handled.
                BookDetailViewModel viewModel = this$0.getViewModel();
                int i2 = this$0.bookId;
                CompoundButton compoundButton = this$0.favoriteCheckBox;
                if (compoundButton != null) {
                    boolean isChecked = compoundButton.isChecked();
                    viewModel.getClass();
                    viewModel.setFavorite(i2, isChecked);
                    return;
                }
                // Reached only when favoriteCheckBox is null; the throw null after it means this
                // path never returns normally and nothing is saved.
                i_2.V("addFavoriteCheckMenuItem");
                throw null;
        }
    }
}
