/*
 * Holds one book list row for ListsAdapter and wires its two click targets once, when the holder
 * is created: the more icon and the title text. Both handlers are given this holder and the
 * adapter rather than a fixed item.
 */
package app.bookshelf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.books.ItemClickListener;
import app.ui.binding.ExploreBookBinding;
import util.DimensionUtils;
import runtime.RuntimeHelpers;

public final class ExploreListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Always 0, assigned in the static block.
     */
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public final ExploreBookBinding binding;
    /**
     * The constructor does not set this, so it stays null until something assigns it.
     */
    public LinearLayoutManager layoutManager;
    public final ListsAdapter owner;

    public ExploreListViewHolder(ListsAdapter listsAdapter, ExploreBookBinding exploreBookBinding) {
        super((ConstraintLayout) exploreBookBinding.root);
        this.binding = exploreBookBinding;
        this.owner = listsAdapter;

        ((ImageView) exploreBookBinding.imageMore).setOnClickListener(new ItemClickListener(this, 2, listsAdapter));

        TextView textView = (TextView) exploreBookBinding.titleText;
        RuntimeHelpers.checkExpression("binding.textExploreTitle", textView);
        // The title uses the safe click helper, while the more icon gets a plain listener.
        DimensionUtils.setOnSafeClickListener(textView, new androidx.lifecycle.s_2(this, 6, listsAdapter));
    }
}
