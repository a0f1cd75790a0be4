package app.bookdetail;

import androidx.recyclerview.widget.a2_2;

import app.ui.binding.HighlightOptionsBinding;

public final class RelatedCategoryViewHolder extends a2_2 {
    public final HighlightOptionsBinding binding;

    /**
     * The constraint root becomes the item view that the holder recycles.
     */
    public RelatedCategoryViewHolder(HighlightOptionsBinding binding) {
        super(binding.getConstraintRoot());
        this.binding = binding;
    }
}
