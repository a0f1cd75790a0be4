/*
 * Two static flags shared across the process. Both start false, and nothing here synchronizes
 * them.
 */
package util;

/** Process-wide flags: cache is set once the splash has started; SubscriptionFragment reads enabled. */
public final class AppFlags {
    public static boolean cache = false;
    public static boolean enabled = false;
}
