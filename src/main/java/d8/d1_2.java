/*
 * Passes a provided value straight through, throwing NullPointerException with Dagger's
 * provides-method message when it is null.
 */
package d8;

import dagger.internal.Preconditions;

/** Dagger's Preconditions.checkNotNullFromProvides under the name the decompiled callers use. */
public final class d1_2 {
    public static <T> T d(T value) { return Preconditions.checkNotNullFromProvides(value); }
}
