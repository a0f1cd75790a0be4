/*
 * Plain record; PagingStore fills key, chapterIndex and pageCount from a stored row.
 */
package app.reader;

/** Stored page count of one chapter for one layout key. */
public class PagingInfo {
    public String key;
    public int chapterIndex;
    public int pageCount;
}
