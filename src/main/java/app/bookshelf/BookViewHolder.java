/*
 * Holds one inflated book row together with its adapter, and copies the adapter's
 * BookActionListener at construction so click handlers can reach it straight from the holder.
 */
package app.bookshelf;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.BookActionListener;
import app.ui.binding.BookItemBinding;

public final class BookViewHolder extends RecyclerView.ViewHolder {
    public final BookListAdapter adapter;
    public final BookItemBinding binding;
    public final BookActionListener callback;

    public BookViewHolder(BookListAdapter bookListAdapter, BookItemBinding bookItemBinding) {
        // The row's root card becomes the holder's item view.
        super(bookItemBinding.getRoot());
        this.adapter = bookListAdapter;
        this.binding = bookItemBinding;
        this.callback = bookListAdapter.callback;
    }
}
