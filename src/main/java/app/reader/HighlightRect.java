/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.reader;

public class HighlightRect {
}
