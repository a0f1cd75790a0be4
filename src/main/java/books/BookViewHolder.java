/*
 * Keeps one book row's binding for BookAdapter, and when built installs a click handler on the
 * card root that is made from this holder and its adapter.
 */
package books;

import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.BookItemBinding;

import util.DimensionUtils;

import runtime.Intrinsics;

public final class BookViewHolder extends RecyclerView.ViewHolder {

    public final BookItemBinding binding;

    public BookViewHolder(BookAdapter adapter, BookItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        MaterialCardView root = binding.getRoot();
        Intrinsics.o("binding.root", root);
        DimensionUtils.setOnSafeClickListener(root, new s_2(this, 7, adapter));
    }
}
