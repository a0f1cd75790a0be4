/*
 * Holds the reader search screen's views as final fields set by the constructor, and returns the
 * coordinator layout as the root.
 */
package bindings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/** View binding of fragment_reader_search (the list is deleteText, the name its callers use). */
public final class ViewIds implements ViewBinding {
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int variant;
    public final CoordinatorLayout coordinatorRoot;
    /** The toolbar's binding (app.ui.binding.SearchItemBinding). */
    public final ViewBinding toolbar;
    public final RecyclerView deleteText;
    public final AppBarLayout appBarLayout;

    public ViewIds(CoordinatorLayout coordinatorRoot, ViewBinding toolbar,
            RecyclerView deleteText, AppBarLayout appBarLayout, int variant) {
        this.coordinatorRoot = coordinatorRoot;
        // The toolbar is kept as a plain ViewBinding, so callers must cast it to the concrete
        // binding to reach its views.
        this.toolbar = toolbar;
        this.deleteText = deleteText;
        this.appBarLayout = appBarLayout;
        this.variant = variant;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return coordinatorRoot;
    }
}
