/*
 * Handles the confirm button of a dialog; kind decides what owner must be and what happens to the
 * item at position. Kind 0 treats owner as a StartedFragment and passes a DeleteListAction for
 * position into the view model scope. Kind 1 takes the bookmark at position from BookmarkAdapter
 * and hands it, wrapped, to the adapter callback's onOpen. Any other kind takes the wrapped item
 * from the reader bookmark adapter and hands it to onAnnotationDelete. All three branches dismiss
 * the dialog, whether or not an item was found.
 */
package bookshelf;

import android.content.DialogInterface;
import androidx.lifecycle.ViewModelKt;

import com.alrevik.ekitapyurdu.ui.reader.saved.bookmark.BookmarksFragment;

import com.alrevik.ekitapyurdu.network.model.BookmarkResponse;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.StartedFragment;

import app.contents.BookmarkAdapter;
import app.contents.BookmarkViewHolder;
import app.contents.RecyclerItemWrapper;

import shelf.DeleteListAction;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick and so fixes the runtime type owner must have; a mismatch
     * fails at the cast with ClassCastException. Values 0 and 1 have their own branches, and every
     * other value takes the last branch.
     */
    public final int kind;
    public final Object owner;
    /**
     * Adapter index of the item acted on; kinds 1 and 2 also store it in the wrapper they pass on.
     */
    public final int position;

    public ConfirmDialogListener(int position, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i2 = this.kind;
        int i3 = this.position;
        Object obj = this.owner;
        switch (i2) {
            case 0:
                {
                    StartedFragment startedFragment = (StartedFragment) obj;
                    int type = StartedFragment.TYPE;
                    yc.i_2.p("this$0", startedFragment);
                    BookShelfViewModel model = startedFragment.getViewModel();
                    model.getClass();
                    // The action is only handed over here, and dismiss runs right after this call
                    // returns.
                    yc.i_2.G(ViewModelKt.getViewModelScope(model), null, 0, new DeleteListAction(model, i3, false, null), 3);
                    dialogInterface.dismiss();
                    return;
                }
            case 1:
                {
                    BookmarkAdapter bookmarkAdapter = (BookmarkAdapter) obj;
                    int type = BookmarkViewHolder.TYPE;
                    yc.i_2.p("this$0", bookmarkAdapter);
                    // When peek yields null no callback runs, but the dialog still closes below.
                    BookmarkResponse bookmarkResponse = (BookmarkResponse) bookmarkAdapter.peek(i3);
                    if (bookmarkResponse != null) {
                        // The wrapper carries the bookmark together with its index, so the
                        // callback knows which row it came from.
                        RecyclerItemWrapper recyclerItemWrapper = new RecyclerItemWrapper(bookmarkResponse, i3, 4);
                        bookmarkAdapter.callback.onOpen(recyclerItemWrapper);
                    }
                    dialogInterface.dismiss();
                    return;
                }
            default:
                {
                    ui.reader.bookmarks.BookmarkAdapter bookmarkListAdapter = (ui.reader.bookmarks.BookmarkAdapter) obj;
                    int type = BookmarksFragment.DEFAULT_VALUE;
                    yc.i_2.p("this$0", bookmarkListAdapter);
                    RecyclerItemWrapper recyclerItemWrapper = (RecyclerItemWrapper) bookmarkListAdapter.getItemAt(i3);
                    if (recyclerItemWrapper != null) {
                        // The current index is written onto the wrapper before the callback, so
                        // the delete handler sees the row that was tapped.
                        recyclerItemWrapper.position = i3;
                        bookmarkListAdapter.callback.onAnnotationDelete(recyclerItemWrapper);
                    }
                    dialogInterface.dismiss();
                    return;
                }
        }
    }
}
