package io.sentry.util.thread;

import java.util.Objects;

/** The hashCode and toString steps of Kotlin data classes, outlined by R8 under this name. */
public final class a_2 {
    public static int d(String value, int hash, int factor) { return (hash + Objects.hashCode(value)) * factor; }
    public static int e(Object value, int hash, int factor) { return (hash + Objects.hashCode(value)) * factor; }
    public static String h(String first, String second, Object third) { return first + second + third; }
    public static String i(StringBuilder builder, Object value, String suffix) { return builder.append(value).append(suffix).toString(); }
}
