/*
 * Offers two static names for the same lookup. Both return the view under rootView with the id,
 * cast to the caller's type, or null when no view there has it.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** ViewBindings.findChildViewById under the names the decompiled view-binding code uses. */
public final class Navigation {
    public static <T extends View> T findChildViewById(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
    public static <T extends View> T findChildView(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
}
