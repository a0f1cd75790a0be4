/*
 * A static forwarder. The result is cast to the caller's view type and is null when no view under
 * rootView has the id.
 */
package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Forwards the bindings' child lookup to androidx.viewbinding.ViewBindings. */
public final class ViewLookup {
    public static <T extends View> T findChildViewById(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
}
