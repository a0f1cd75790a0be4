/*
 * Holds the text binding for one search row and attaches a click listener to the whole row. The
 * listener receives this holder and the adapter.
 */
package app.reader.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutTextBinding;

import ui.adapter.books.ItemClickListener;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public final LayoutTextBinding binding;

    public SearchResultViewHolder(SearchResultAdapter searchResultAdapter, LayoutTextBinding layoutTextBinding) {
        super(layoutTextBinding.root);
        this.binding = layoutTextBinding;
        View view = layoutTextBinding.root;
        // 11 selects this holder's case in the shared click dispatcher
        view.setOnClickListener(new ItemClickListener(this, 11, searchResultAdapter));
    }

    /**
     * This is a constant 0, and FragmentClickListener reads it.
     */
    public static final int DEFAULT_TYPE = 0;
}
