/*
 * Handles the confirming button of two dialogs, chosen by kind: kind 0 deletes a book list shown
 * by ListsAdapter, and any other kind passes a highlight to an ItemActionCallback for editing.
 * owner and payload are typed as Object and cast per kind, so callers must pair each kind with the
 * matching types or onClick throws ClassCastException.
 */
package app.bookshelf;

import android.content.DialogInterface;
import androidx.lifecycle.ViewModelKt;

import com.alrevik.ekitapyurdu.network.model.BookFavoriteListResponse;
import com.alrevik.ekitapyurdu.network.model.HighlightResponse;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment;

import app.contents.ItemActionCallback;
import app.contents.RecyclerItemWrapper;
import runtime.RuntimeHelpers;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final int position;

    public ConfirmDialogClickListener(Object owner, Object payload, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button id in which is ignored, so every button given this listener does the same
        // thing.
        int position = this.position;
        switch (this.kind) {
            case 0:
                ListsAdapter adapter = (ListsAdapter) this.owner;
                BookFavoriteListResponse book = (BookFavoriteListResponse) this.payload;
                RuntimeHelpers.checkParameter("this$0", adapter);
                RuntimeHelpers.checkParameter("$list", book);
                // Both branches wrap their payload with the adapter position and the constant 4
                // before handing it on.
                RecyclerItemWrapper item = new RecyclerItemWrapper(book, position, 4);
                ListsFragment fragment = (ListsFragment) adapter.fragment;
                // The getClass() calls only force an immediate NullPointerException if the
                // fragment or view model is null.
                fragment.getClass();
                BookShelfViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                // The removal runs as a coroutine in the view model's scope, so it is cancelled if
                // the view model is cleared before it finishes.
                RuntimeHelpers.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new shelf.RemoveListAction(viewModel, item, null), 3);
                // The dialog is dismissed right after launching, without waiting for the removal
                // to finish.
                dialog.dismiss();
                break;
            default:
                ItemActionCallback callback = (ItemActionCallback) this.owner;
                HighlightResponse highlight = (HighlightResponse) this.payload;
                RuntimeHelpers.checkParameter("$callback", callback);
                RuntimeHelpers.checkParameter("$highlight", highlight);
                callback.onEdit(new RecyclerItemWrapper(highlight, position, 4));
                dialog.dismiss();
                break;
        }
    }
}
