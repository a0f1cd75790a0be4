/*
 * Each method forwards to StringsKt with fixed or passed arguments. equalsIgnoreCase also treats
 * two nulls as equal, and contains is always case-sensitive. indexOf never reads mask, so
 * startIndex and ignoreCase are used exactly as passed.
 */
package strings;

import kotlin.text.StringsKt;

/** Forwarder for the Kotlin string extensions the decompiled callers use (reader settings sheet, reader search list, subscription rows); the trailing int of a $default call is its mask. */
public final class StringExtKt {
    private StringExtKt() {
    }

    public static boolean equalsIgnoreCase(String first, String second) { return StringsKt.equals(first, second, true); }

    public static CharSequence trim(CharSequence text) { return StringsKt.trim(text); }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) { return StringsKt.indexOf(text, other, startIndex, ignoreCase); }

    public static boolean contains(CharSequence text, CharSequence other) { return StringsKt.contains(text, other, false); }
}
