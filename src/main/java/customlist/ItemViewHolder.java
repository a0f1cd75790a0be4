/*
 * Holds one list row backed by an ExploreBookBinding, using the binding's root ConstraintLayout as
 * the item view and wiring its see-all text to an ItemClickListener built from this holder, the
 * value 4 and the adapter.
 */
package customlist;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bookslist.CustomListAdapter;

import app.ui.binding.ExploreBookBinding;

import ui.adapter.books.ItemClickListener;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE;
    public final ExploreBookBinding binding;
    /**
     * The constructor leaves this null, so it holds a value only once code outside the constructor
     * assigns one.
     */
    public LinearLayoutManager layoutManager;
    public final CustomListAdapter adapter;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemViewHolder(CustomListAdapter adapter, ExploreBookBinding binding) {
        super(((ConstraintLayout)binding.root));
        this.adapter = adapter;
        this.binding = binding;
        ((TextView)binding.seeAllText).setOnClickListener(new ItemClickListener(this, 4, adapter));
    }
}
