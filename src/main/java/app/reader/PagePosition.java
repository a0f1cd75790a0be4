/*
 * A member-less type; nothing here gives it state or behaviour.
 */
package app.reader;

public class PagePosition {
}
