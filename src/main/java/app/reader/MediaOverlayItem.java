/*
 * A type with no members, so it carries no state or behaviour of its own.
 */
package app.reader;

public class MediaOverlayItem {
}
