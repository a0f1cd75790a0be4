/*
 * Three layouts: portrait, and landscape with either one or two pages.
 */
package app.reader;

public enum BookLayout {
    PORTRAIT, LANDSCAPE_SINGLE_PAGED, LANDSCAPE_DOUBLE_PAGED
}
