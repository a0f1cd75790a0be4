/*
 * Wraps an ImageViewPairBinding whose primary image is the row view, and routes clicks on the
 * secondary image to an ActionClickListener of kind 2 bound to the given ActionHolder.
 */
package app.bookshelf;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;
import app.ui.binding.ImageViewPairBinding;

public final class ItemClickViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;

    static {
        // Always 0.
        VIEW_TYPE = 0;
    }

    public ItemClickViewHolder(app.ui.search.ActionHolder coordinator, ImageViewPairBinding imageViewPairBinding) {
        super(imageViewPairBinding.primaryImage);
        ActionClickListener actionClickListener = new ActionClickListener(2, coordinator);
        imageViewPairBinding.secondaryImage.setOnClickListener(actionClickListener);
    }
}
