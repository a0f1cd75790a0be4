/*
 * Gives Java callers Kotlin's case-sensitive contains as a static method that takes just the two
 * sequences.
 */
package pd;

/** Forwarder: Kotlin's CharSequence.contains(other) under the name the decompiled callers use. */
public final class StringsKt {
    private StringsKt() {
    }

    public static boolean contains(CharSequence text, CharSequence other) { return kotlin.text.StringsKt.contains(text, other, false); }
}
