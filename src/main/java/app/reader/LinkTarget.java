/*
 * Targets compare by identity: matches is true only for the very same object, never for a separate
 * one with equal contents.
 */
package app.reader;

public class LinkTarget {
    /** Link areas of one link share one target object. */
    public boolean matches(LinkTarget other) {
        return this == other;
    }
}
