/*
 * Gives Java static access to Kotlin's string contains and trim.
 */
package app.text;

import kotlin.text.StringsKt;

/** Kotlin's kotlin.text.StringsKt (contains, trim) under the name the decompiled callers use. */
public final class StringUtils {
    /**
     * The check is case-sensitive, because ignoreCase is passed as false.
     */
    public static boolean contains(CharSequence text, CharSequence other) { return StringsKt.contains(text, other, false); }
    public static CharSequence trim(CharSequence text) { return StringsKt.trim(text); }
}
