/*
 * Groups the views of a CoordinatorLayout screen, including three nested bindings for the app bar
 * and two image sections, so a screen can reach all of them through one object. Nothing here
 * inflates or looks up views: the caller constructs the binding with every reference already
 * resolved, and getRoot returns the stored coordinator.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ContentBinding implements androidx.viewbinding.ViewBinding {

    public final CoordinatorLayout root;

    /**
     * A nested binding; its views are reached through this object rather than as fields of this
     * class.
     */
    public final SearchItemBinding appbar;

    public final ConstraintLayout container;

    public final Button next;

    public final ProgressBar progressBar;

    public final ConstraintLayout interactiveContainer;

    /**
     * Any BookItemBinding variant can be stored here, so its fields must be cast according to its
     * own variant.
     */
    public final BookItemBinding layoutImagesForVerticalRecycle;

    public final MultiLayoutBinding layoutImagesSelected;

    public final TextView tv2;

    public final TextView tv3;

    /**
     * Stores each reference as passed, without null checks.
     */
    public ContentBinding(final CoordinatorLayout root,
            final SearchItemBinding appbar,
            final ConstraintLayout container,
            final Button next,
            final ProgressBar progressBar,
            final ConstraintLayout interactiveContainer,
            final BookItemBinding layoutImagesForVerticalRecycle,
            final MultiLayoutBinding layoutImagesSelected,
            final TextView tv2,
            final TextView tv3) {
        super();
        this.root = root;
        this.appbar = appbar;
        this.container = container;
        this.next = next;
        this.progressBar = progressBar;
        this.interactiveContainer = interactiveContainer;
        this.layoutImagesForVerticalRecycle = layoutImagesForVerticalRecycle;
        this.layoutImagesSelected = layoutImagesSelected;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
