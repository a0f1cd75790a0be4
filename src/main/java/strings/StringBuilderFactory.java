/*
 * Static factory; a null start makes the StringBuilder constructor throw NullPointerException.
 */
package strings;

/** Forwards to a StringBuilder that starts with the given text. */
public final class StringBuilderFactory {
    public static StringBuilder newStringBuilder(String start) { return new StringBuilder(start); }
}
