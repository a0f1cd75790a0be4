/*
 * Holds one book row's BookItemBinding and attaches a click handler to the card root once, when
 * the holder is created.
 */
package app.bookslist;

import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.BookItemBinding;

import util.DimensionUtils;

import yc.i_2;

public final class BookViewHolder extends RecyclerView.ViewHolder {
    public final BookItemBinding binding;

    public BookViewHolder(final BookAdapter adapter, BookItemBinding bookItemBinding) {
        super(bookItemBinding.getRoot());
        this.binding = bookItemBinding;
        MaterialCardView root = bookItemBinding.getRoot();
        i_2.o("binding.root", root);
        // The s_2 handler is given this holder, 8 and the adapter, and is set once per holder
        // rather than on each bind.
        DimensionUtils.setOnSafeClickListener(root, new s_2(this, 8, adapter));
    }
}
