/*
 * One-shot attach listener: on the first attach it unregisters itself and then asks the view to
 * have its window insets applied again.
 */
package app.ui;

import android.view.View;

import java.util.WeakHashMap;

import core.ViewCompatHelper;
import core.ViewCompatStore;

public final class AttachOnceListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Removing the listener first means a later detach and reattach of the same view does not
        // request insets again.
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap viewMap = ViewCompatStore.viewMap;
        ViewCompatHelper.requestApplyInsets(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
