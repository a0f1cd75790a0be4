/*
 * Plain mutable record with public fields and no behaviour; fields left unset keep Java defaults
 * of 0, 0.0 or null.
 */
package app.reader;

/** One match of an in-book search, or the "finished" marker the view sends at the end. */
public class SearchResult {
    public int chapterIndex;
    public String chapterTitle;
    public double chapterPosition;
    public String text;
    public String title;
    public String label;
    public String tag;
    public String nodePath;
    public TextRange range;
    public int resultCount;
    public int searchCount;
    public int resultIndex;
    public int resultNumber;
    public int matchIndex;
    public int occurrence;
    public int nodeIndex;
    public int elementIndex;
    public int startIndex;
    public int endIndex;
    public int length;
    public int startOffset;
    public int endOffset;
    public int pageIndex;
}
