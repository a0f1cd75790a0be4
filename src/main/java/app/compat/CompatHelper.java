/*
 * Holds a view and a host object, both fixed at construction, with no behaviour of its own.
 */
package app.compat;

import android.view.View;

/** Built by the reader view once its curl quality is set: the view and the host it reports to. */
public final class CompatHelper {
    public final View view;
    public final Object host;

    public CompatHelper(View view, Object host) {
        this.view = view;
        this.host = host;
    }
}
