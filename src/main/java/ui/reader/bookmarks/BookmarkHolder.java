/*
 * The holder installs both listeners once, when it is created, and resolves the row on each click.
 * One holder therefore serves whichever item it is bound to at the time. A tap on a row whose page
 * is not loaded does nothing.
 */
package ui.reader.bookmarks;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.contents.ItemLongClickListener;
import app.contents.RecyclerItemWrapper;
import app.ui.binding.BookmarkItemBinding;

/** A row of the reader's bookmark list: a tap opens the bookmark, a long press asks before deleting it. */
public final class BookmarkHolder extends RecyclerView.ViewHolder {
    public final BookmarkAdapter adapter;
    public final BookmarkItemBinding binding;

    public BookmarkHolder(BookmarkAdapter adapter, BookmarkItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        LinearLayout root = binding.getRoot();
        root.setOnClickListener(view -> {
            // The position is read at click time; -1 (NO_POSITION) means the row is being removed
            // or not laid out yet, and the tap is ignored.
            int position = getBindingAdapterPosition();
            if (position != -1) {
                RecyclerItemWrapper item = adapter.getItemAt(position);
                if (item != null) {
                    adapter.callback.onAnnotationOpen(item);
                }
            }
        });
        root.setOnLongClickListener(new ItemLongClickListener(this, root, adapter, 1));
    }
}
