/*
 * Row holder for a related-book tile: it keeps the tile's binding and routes clicks on the whole
 * tile to an ItemClickListener built with this holder, kind 1 and the owning adapter.
 */
package app.bookdetail;

import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.books.ItemClickListener;
import app.ui.binding.ExploreItemBinding;

public final class RelatedBookViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX;
    public final ExploreItemBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    public RelatedBookViewHolder(
            RelatedBooksAdapter adapter,
            ExploreItemBinding exploreBookItemBinding
    ) {
        super(exploreBookItemBinding.root);
        binding = exploreBookItemBinding;
        // The listener is set once per holder, so a recycled holder keeps it across rebinds.
        binding.root.setOnClickListener(
                new ItemClickListener(
                        this,
                        1,
                        adapter
                )
        );
    }

}
