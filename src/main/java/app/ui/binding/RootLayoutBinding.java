/*
 * Wraps a single LinearLayout with no child views, so the root is all a caller gets.
 */
package app.ui.binding;

import android.widget.LinearLayout;

public final class RootLayoutBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;

    public RootLayoutBinding(final LinearLayout root) {
        super();
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
