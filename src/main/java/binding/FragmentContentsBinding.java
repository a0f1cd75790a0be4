/*
 * Holds the views of the contents bottom sheet as final fields, set once by the constructor, with
 * the coordinator layout as the root.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_contents (the list is deleteText, the name its callers use). */
public final class FragmentContentsBinding implements ViewBinding {
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int variant;
    public final CoordinatorLayout root;
    public final ConstraintLayout contentsBottomSheet;
    public final RecyclerView deleteText;
    public final View viewDecor;

    public FragmentContentsBinding(CoordinatorLayout root, ConstraintLayout contentsBottomSheet,
            RecyclerView deleteText, View viewDecor, int variant) {
        this.root = root;
        this.contentsBottomSheet = contentsBottomSheet;
        this.deleteText = deleteText;
        this.viewDecor = viewDecor;
        this.variant = variant;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
