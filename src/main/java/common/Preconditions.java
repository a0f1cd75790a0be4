/*
 * Static forwarders for navigating from a fragment and for failing fast on a broken state.
 */
package common;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/** Forwarders for the helpers the decompiled code calls under this name. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Navigates the fragment's NavController to the destination or action id. */
    public static void navigate(int id, Fragment fragment) {
        // findNavController throws IllegalStateException when no NavHostFragment encloses the
        // fragment, so call this only while it is attached under one.
        NavHostFragment.findNavController(fragment).navigate(id);
    }

    public static void checkState(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }
}
