/*
 * Holds one highlight row's binding and the adapter that created it, which the adapter reads back
 * for its mode when binding.
 */
package app.contents;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HighlightItemBinding;

import ui.adapter.books.ItemClickListener;

public final class HighlightViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public static final int DEFAULT_INDEX = 0;
    public final HighlightAdapter adapter;
    public final HighlightItemBinding binding;

    public HighlightViewHolder(HighlightAdapter highlightAdapter, HighlightItemBinding highlightItemBinding) {
        super(highlightItemBinding.getRoot());
        this.adapter = highlightAdapter;
        this.binding = highlightItemBinding;
        ImageView imageView = (ImageView) highlightItemBinding.noteView;
        // Tapping the note icon goes to ItemClickListener with code 3, this holder and its
        // adapter.
        imageView.setOnClickListener(new ItemClickListener(this, 3, highlightAdapter));
    }
}
