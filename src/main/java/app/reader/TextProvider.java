/*
 * Supplies text for two int arguments; ReaderWebViewClient passes a book id and a chapter index.
 */
package app.reader;

public interface TextProvider {
    String getSelectedText(int startNodeId, int endNodeId);
}
