/*
 * Runnable with two modes chosen by kind: one hands a single lifecycle event to a
 * LifecycleRegistry, the other drives a swipe-dismiss settle animation one frame at a time. In
 * mode 0, target and event hold the registry and the event; in mode 1, they hold the view and the
 * behavior.
 */
package androidx.lifecycle;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import q0.ViewCompatHelper;

import x0.ViewDragHelper;

import yc.Intrinsics;

public final class DispatchRunnable implements Runnable {
    // 0: dispatches a lifecycle event once, otherwise: keeps a swipe-dismiss settle animation running
    public final int kind;
    public final Object target;
    public final Object event;
    public boolean isRegistered;

    public DispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter("registry", registry);
        Intrinsics.checkNotNullParameter("event", event);
        this.target = registry;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // isRegistered acts as a done flag here: after the first run, every later run does
                // nothing, so the event reaches the registry at most once however often this is
                // posted.
                if (!this.isRegistered) {
                    ((LifecycleRegistry) this.target).handleLifecycleEvent((Lifecycle.Event) this.event);
                    this.isRegistered = true;
                }
                return;
            }

            default: {
                ViewDragHelper viewDragHelper = ((SwipeDismissBehavior) this.event).viewDragHelper;
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    // Reposts itself for the next animation frame while the drag helper still has
                    // settling to do; a null helper or a finished settle ends the chain.
                    ViewCompatHelper.postOnAnimation((View) this.target, this);
                }
                return;
            }
        }
    }

    public DispatchRunnable(SwipeDismissBehavior behavior, Object view, boolean registered) {
        this.kind = 1;
        this.event = behavior;
        this.target = view;
        this.isRegistered = registered;
    }
}
