package app.reader;

import app.storage.ChunkMetrics;
import app.util.KindHolder;

/**
 * A list entry that is never a header; toString shows the two metric numbers and then the extra
 * text.
 */
public final class PageItem extends BaseItem {
    public String label;
    public int start;
    public int end;
    public String text = new String();
    public final KindHolder kind;
    public final ChunkMetrics metrics;

    public PageItem() {
        new String();
        kind = new KindHolder(2);
        metrics = new ChunkMetrics();
    }

    @Override
    public final boolean isHeader() {
        return false;
    }

    @Override
    public final String toString() {
        ChunkMetrics metrics = this.metrics;
        // The metrics extra value must be a String, or the cast throws.
        String s = (String) metrics.extra;
        return metrics.first + ":" + metrics.second + "  " + s;
    }
}
