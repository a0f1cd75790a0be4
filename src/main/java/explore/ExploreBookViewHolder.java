package explore;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bookslist.CustomListAdapter;
import app.ui.binding.ExploreBookBinding;

/**
 * A custom list row (CustomListAdapter mode 1): its title over a horizontal list of its books.
 * layoutManager is the list's manager of the last bind, read to save the row's scroll state.
 */
public final class ExploreBookViewHolder extends RecyclerView.ViewHolder {
    public final CustomListAdapter adapter;
    public final ExploreBookBinding binding;
    public LinearLayoutManager layoutManager;

    public ExploreBookViewHolder(CustomListAdapter adapter, ExploreBookBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
