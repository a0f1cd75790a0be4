/*
 * Serves three adapter types chosen by kind: 0 is a ListsAdapter, 1 a CustomListAdapter, and any
 * other kind an ExploreAdapter, each holding a map of saved layout states. Every scroll state
 * change writes a fresh snapshot into the owner's map, so the latest saved state wins. Passing a
 * kind that does not match the owner's real type throws ClassCastException.
 */
package app.bookshelf;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import app.bookslist.CustomListAdapter;
import app.explore.state.ExploreAdapter;
import runtime.RuntimeHelpers;

// Keeps the layout manager state of a nested list, keyed by its position in the owner adapter.
public final class ScrollStateSaver extends RecyclerView.OnScrollListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;

    /**
     * position becomes the map key and does not change after construction.
     */
    public ScrollStateSaver(RecyclerView.Adapter owner, int position, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The callback fires on every transition, such as a drag starting, settling and stopping
        // at idle, so the state is resaved each time.
        switch (this.kind) {
            case 0:
                RuntimeHelpers.checkParameter("recyclerView", recyclerView);
                Map layoutStates = ((ListsAdapter) this.owner).layoutStates;
                Integer positionKey = Integer.valueOf(this.position);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Map.put replaces any earlier entry for the same position, and a RecyclerView
                // without a layout manager stores null there.
                layoutStates.put(positionKey, layoutManager != null ? layoutManager.onSaveInstanceState() : null);
                return;
            case 1:
                RuntimeHelpers.checkParameter("recyclerView", recyclerView);
                // This owner's field is cast to Map before use.
                Map layoutStates2 = (Map) ((CustomListAdapter) this.owner).layoutStates;
                Integer positionKey2 = Integer.valueOf(this.position);
                RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                layoutStates2.put(positionKey2, layoutManager2 != null ? layoutManager2.onSaveInstanceState() : null);
                return;
            default:
                RuntimeHelpers.checkParameter("recyclerView", recyclerView);
                // ExploreAdapter exposes its map through getLayoutStates instead of a field.
                Map layoutStates3 = ((ExploreAdapter) this.owner).getLayoutStates();
                Integer positionKey3 = Integer.valueOf(this.position);
                RecyclerView.LayoutManager layoutManager3 = recyclerView.getLayoutManager();
                layoutStates3.put(positionKey3, layoutManager3 != null ? layoutManager3.onSaveInstanceState() : null);
                return;
        }
    }
}
