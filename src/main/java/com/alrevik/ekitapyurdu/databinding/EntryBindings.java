/*
 * The required-view lookup shared by the login and sign-up bindings. Any missing id throws
 * NullPointerException naming the resource.
 */
package com.alrevik.ekitapyurdu.databinding;

import android.view.View;

/** The view look-up of the entry screens' bindings. */
final class EntryBindings {
    private EntryBindings() {
    }

    /** The child with this id; a missing one throws with its resource name. */
    @SuppressWarnings("unchecked")
    static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked, so a view of the wrong type surfaces as ClassCastException where
        // the caller assigns it to a typed field.
        return (T) view;
    }
}
