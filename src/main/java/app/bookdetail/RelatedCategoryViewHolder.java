/*
 * Row holder for RelatedCategoriesAdapter: its item view is the binding's constraint root, and the
 * binding is kept so binds can reach the row's views.
 */
package app.bookdetail;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HighlightOptionsBinding;

public final class RelatedCategoryViewHolder extends RecyclerView.ViewHolder {
    public final HighlightOptionsBinding binding;

    public RelatedCategoryViewHolder(HighlightOptionsBinding binding) {
        super(binding.getConstraintRoot());
        this.binding = binding;
    }
}
