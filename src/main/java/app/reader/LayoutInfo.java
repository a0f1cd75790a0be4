/*
 * Public fields only, with no checks; pageCount holds the pages the layout produced, beside the
 * chapter and page index.
 */
package app.reader;

/** The layout settings a chapter was paged with. */
public class LayoutInfo {
    public int chapterIndex;
    public int pageIndex;
    public int pageCount;
    public String fontFamily;
    public int fontSize;
    public int fontStyle;
    public boolean twoPage;
    public double margin;
    public double lineHeight;
    public boolean justify;
    public int width;
    public int height;
}
