/*
 * Exposes four Kotlin string functions as static methods. contains and replace always pass
 * ignoreCase false, so letter case must match exactly, and trim returns a CharSequence rather than
 * a String.
 */
package pd;

import kotlin.text.StringsKt;

/** Kotlin's string helpers (kotlin.text.StringsKt) under the R8-merged name the decompiled callers use. */
public final class k_2 {
    private k_2() {
    }

    /** contains(other), case-sensitive. */
    public static boolean B(CharSequence text, CharSequence other) { return StringsKt.contains(text, other, false); }

    /** isBlank. */
    public static boolean K(CharSequence text) { return StringsKt.isBlank(text); }

    /** replace(oldValue, newValue), case-sensitive. */
    public static String S(String text, String oldValue, String newValue) { return StringsKt.replace(text, oldValue, newValue, false); }

    /** trim. */
    public static CharSequence d0(CharSequence text) { return StringsKt.trim(text); }
}
