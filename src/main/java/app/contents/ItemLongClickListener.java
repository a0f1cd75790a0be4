/*
 * Long-press handler that asks the user to confirm deleting a bookmark. type picks which list it
 * serves: 0 for this package's BookmarkAdapter and BookmarkViewHolder, anything else for the
 * reader's bookmark adapter and holder. Both branches show the same alert and differ only in the
 * codes given to the button listeners.
 */
package app.contents;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;

import app.bridge.DialogDismissListener;

import bookshelf.ConfirmDialogListener;


import ui.reader.bookmarks.BookmarkHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final LinearLayout root;
    /**
     * Held as a raw PagingDataAdapter; each branch casts it to the concrete adapter matching type.
     * The holder, the adapter and the type must therefore agree, or the casts fail.
     */
    public final PagingDataAdapter adapter;

    public ItemLongClickListener(RecyclerView.ViewHolder holder, LinearLayout root, PagingDataAdapter adapter, int type) {
        this.type = type;
        this.holder = holder;
        this.root = root;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        View root = this.root;
        switch (this.type) {
            case 0: {
                RecyclerView.ViewHolder bookmarkViewHolder = (BookmarkViewHolder) this.holder;
                BookmarkAdapter bookmarkAdapter = (BookmarkAdapter) this.adapter;
                // Read when the press happens, not at construction, because a recycled holder is
                // rebound to other positions.
                int position = bookmarkViewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, for example while the row is being removed; in
                // that case no dialog is shown.
                if (position != -1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(root.getContext());
                    builder.setTitle(R.string.book_mark_delete);
                    builder.setMessage(R.string.are_you_sure_book_mark_delete);
                    builder.setNegativeButton(R.string.no, new DialogDismissListener(6));
                    builder.setPositiveButton(R.string.yes, new ConfirmDialogListener(position, 1, bookmarkAdapter));
                    builder.create().show();
                }
                // The press is always consumed, even when no dialog appears, so no click follows
                // it.
                return true;
            }
            default: {
                RecyclerView.ViewHolder bookmarkHolder = (BookmarkHolder) this.holder;
                ui.reader.bookmarks.BookmarkAdapter readerBookmarkAdapter = (ui.reader.bookmarks.BookmarkAdapter) this.adapter;
                int position = bookmarkHolder.getBindingAdapterPosition();
                if (position != -1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(root.getContext());
                    builder.setTitle(R.string.book_mark_delete);
                    builder.setMessage(R.string.are_you_sure_book_mark_delete);
                    builder.setNegativeButton(R.string.no, new DialogDismissListener(11));
                    builder.setPositiveButton(R.string.yes, new ConfirmDialogListener(position, 2, readerBookmarkAdapter));
                    builder.create().show();
                }
                return true;
            }
        }
    }
}
