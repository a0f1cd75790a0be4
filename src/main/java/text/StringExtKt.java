/*
 * Static forwarders that fix case sensitivity or apply Kotlin's default-argument mask, so Java
 * callers need not supply Kotlin defaults.
 */
package text;

import kotlin.text.StringsKt;

/** Kotlin's string helpers (kotlin.text.StringsKt) under the name the decompiled callers use. */
public final class StringExtKt {
    private StringExtKt() {
    }

    /** contains(other), case-sensitive. */
    public static boolean contains(CharSequence text, CharSequence other) { return StringsKt.contains(text, other, false); }

    /** trim. */
    public static CharSequence trim(CharSequence text) { return StringsKt.trim(text); }

    /** indexOf(string, startIndex, ignoreCase) with Kotlin's default-argument mask (bit 1: startIndex 0, bit 2: ignoreCase false). */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        // Example: mask 6 searches from index 0, case-sensitively, whatever was passed; mask 0
        // uses both values as given. Other mask bits are ignored.
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }
}
