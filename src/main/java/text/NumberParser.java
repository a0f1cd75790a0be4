package text;

import kotlin.text.StringsKt;

/** Kotlin's String.toIntOrNull under the name the decompiled callers use. */
public final class NumberParser {
    public static Integer parse(String text) { return StringsKt.toIntOrNull(text); }
}
