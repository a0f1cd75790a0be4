package text;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence extensions (kotlin.text.StringsKt) under the name the decompiled callers use. */
public final class StringExtKt {
    public static boolean contains(CharSequence text, CharSequence other) { return StringsKt.contains(text, other, false); }
    public static CharSequence trim(CharSequence text) { return StringsKt.trim(text); }
    /** The $default form: defaults is the mask of defaulted arguments (2: startIndex 0, 4: ignoreCase false). */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) { return StringsKt.indexOf(text, other, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) != 0 ? false : ignoreCase); }
}
