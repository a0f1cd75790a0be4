/*
 * Holds one favorites row's binding and attaches, once per holder, the listener that writes the
 * checkbox state back into the adapter's data.
 */
package app.bookdetail;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchItemBinding;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public final SearchItemBinding binding;

    public FavoriteViewHolder(final FavoritesAdapter adapter, SearchItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        ((CheckBox) binding.bookTitle).setOnCheckedChangeListener(new FavoriteCheckedListener(this, adapter));
    }
}
