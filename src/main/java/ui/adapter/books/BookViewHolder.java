/*
 * Holds a book row's binding and makes a tap anywhere on the row run ItemClickListener type 0 with
 * this holder and the given adapter.
 */
package ui.adapter.books;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BookItemBinding;

public final class BookViewHolder extends RecyclerView.ViewHolder {
    public final BookItemBinding binding;

    public BookViewHolder(BookContentAdapter adapter, BookItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(new ItemClickListener(this, 0, adapter));
    }
}
