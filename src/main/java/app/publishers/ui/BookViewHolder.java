/*
 * Holds one inflated book item binding for a list row. It attaches a safe-click listener to the
 * row's card root, built from this holder, the number 9 and the owning adapter.
 */
package app.publishers.ui;

import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.BookItemBinding;

import util.DimensionUtils;

import yc.i_2;

public final class BookViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so that BooksAdapter.onBindViewHolder can fill this row's views.
     */
    public final BookItemBinding binding;

    public BookViewHolder(final BooksAdapter adapter, BookItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;

        MaterialCardView root = itemBinding.getRoot();
        i_2.o("binding.root", root);
        DimensionUtils.setOnSafeClickListener(root, new s_2(this, 9, adapter));
    }
}
