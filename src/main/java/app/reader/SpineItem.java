/*
 * Plain mutable record. The string fields start empty rather than null, while title, content,
 * text, paging and highlight start null, and index, state and layoutType start at 0.
 */
package app.reader;

/**
 * One entry of the book's reading order (an OPF spine itemref) with the manifest href and URL it
 * resolves to.
 */
public final class SpineItem {
    public String idref = "";
    public String linear = "";
    public String href = "";
    public String url = "";
    public String title;
    public int index;
    public boolean hasMediaOverlay;
    public String mediaOverlayUrl = "";
    // Per-chapter state the reader view keeps: its paging, loaded text, load state (2 = loaded), layout type.
    public PagingInfo paging;
    public String content;
    public String text;
    public int state;
    /** The chapter's stored highlights. */
    public PageHighlight highlight;
    public int layoutType;
}
