/*
 * Holds a LinearLayout root and one text view; the constructor drops its variant argument, so
 * every instance behaves alike.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutTextBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;

    public final TextView textView;

    // The variant argument is accepted but not stored.
    public LayoutTextBinding(final LinearLayout root,
            final TextView textView, final int variant) {
        super();
        this.root = root;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
