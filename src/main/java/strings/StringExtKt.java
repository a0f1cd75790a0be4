package strings;

import kotlin.text.StringsKt;

/** Forwarder for the Kotlin string extension the reader settings sheet calls (String.equals(other, ignoreCase = true)). */
public final class StringExtKt {
    private StringExtKt() {
    }

    public static boolean equalsIgnoreCase(String first, String second) { return StringsKt.equals(first, second, true); }
}
