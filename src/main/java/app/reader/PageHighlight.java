/*
 * Holds no members; Highlight2 extends it and declares all of its own fields.
 */
package app.reader;

public class PageHighlight {
}
