/*
 * Holds the header row's binding together with the adapter, whose fields supply the header's image
 * URL, title and description at bind time.
 */
package app.bookslist;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HighlightOptionsBinding;

public final class CustomListHeaderViewHolder extends RecyclerView.ViewHolder {

    public final HighlightOptionsBinding binding;
    public final CustomListAdapter adapter;

    public CustomListHeaderViewHolder(CustomListAdapter adapter, HighlightOptionsBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
