/*
 * Static helpers with descriptive names that pass their arguments unchanged to methods of b_2 and
 * return whatever comes back. finish and appendAndBuild both call b_2.k, so they behave
 * identically.
 */
package android.support.v4.media;

/** The toString steps of Kotlin data classes, outlined by R8, under the names the decompiled callers use. */
public final class StringConcat {
    public static String concat(String prefix, String value, String suffix) { return b_2.j(prefix, value, suffix); }
    public static StringBuilder concat(String prefix, int first, String middle, int second, String suffix) { return b_2.m(prefix, first, middle, second, suffix); }
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) { b_2.u(builder, first, second, third, fourth); }
    public static String appendAndBuild(StringBuilder builder, String first, String second) { return b_2.k(builder, first, second); }
    public static String finish(StringBuilder builder, String first, String second) { return b_2.k(builder, first, second); }
}
