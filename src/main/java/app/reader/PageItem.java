package app.reader;

import app.model.ChunkMetrics;
import media.ItemBuffer;

/**
 * A list entry that is never a header; toString shows the two metric numbers and then the extra
 * text.
 */
public final class PageItem extends BaseItem {
    public String label;
    public int start;
    public int end;
    public String text = new String();
    public String id = "";
    /** Position in the media-overlay playlist or speech queue. */
    public int sortOrder;
    /** Playlist chapter index, or the speak call's end offset for speech chunks. */
    public int count;
    /** The chunk's audio file name. */
    public String item;
    /** Position in the chunk list. */
    public int index;
    public final ItemBuffer buffer;
    public final ChunkMetrics status;

    public PageItem() {
        new String();
        buffer = new ItemBuffer();
        status = new ChunkMetrics();
    }

    @Override
    public final boolean isHeader() {
        return false;
    }

    @Override
    public final String toString() {
        ChunkMetrics metrics = this.status;
        // The metrics extra value must be a String, or the cast throws.
        String s = (String) metrics.extra;
        return metrics.first + ":" + metrics.second + "  " + s;
    }
}
