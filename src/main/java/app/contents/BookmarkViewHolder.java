/*
 * Holds one bookmark row's binding and makes a long press on the row open the delete confirmation
 * for that bookmark.
 */
package app.contents;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BookmarkItemBinding;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final BookmarkItemBinding binding;

    public BookmarkViewHolder(BookmarkAdapter bookmarkAdapter, BookmarkItemBinding bookmarkItemBinding) {
        super(bookmarkItemBinding.getRoot());
        this.binding = bookmarkItemBinding;
        LinearLayout root = bookmarkItemBinding.getRoot();
        // Type 0 selects the BookmarkAdapter branch of ItemLongClickListener.
        root.setOnLongClickListener(new ItemLongClickListener(this, root, bookmarkAdapter, 0));
    }
}
