/*
 * Keeps page snapshots as BitmapHolder entries in a Vector and recycles each bitmap when its entry
 * is dropped. An instance built over a view forwards lookups to that view's pageCache, so both
 * share one set of snapshots.
 */
package app.reader;

import android.graphics.Bitmap;

import java.util.Vector;

/**
 * The engine's page snapshot cache (the decompiled code named it after the merged class
 * AnalyticsSupplier): page bitmaps of the chapter on show, kept around the current page for the
 * curl view. Built with a capacity for the view itself, or over a view for the curl surface, which
 * then reads that view's cache.
 */
public final class PageBitmapCache {
    public final Vector<BitmapHolder> pages = new Vector<>();
    public final int capacity;
    public final BaseBookView owner;

    public PageBitmapCache(int capacity) {
        this.capacity = capacity;
        this.owner = null;
    }

    public PageBitmapCache(BaseBookView owner) {
        this.capacity = 0;
        this.owner = owner;
    }

    /**
     * Falls back to this instance when there is no owner or the owner has no cache yet. Only find
     * uses it; retainAround and reset always act on this instance's own list.
     */
    private PageBitmapCache source() {
        return owner != null && owner.pageCache != null ? owner.pageCache : this;
    }

    /** The snapshot of a page, or null. */
    public BitmapHolder find(int page) {
        Vector<BitmapHolder> list = source().pages;
        synchronized (list) {
            for (BitmapHolder holder : list) {
                if (holder.id == page) {
                    return holder;
                }
            }
        }
        return null;
    }

    public Bitmap bitmapFor(int page) {
        BitmapHolder holder = find(page);
        return holder == null ? null : holder.bitmap;
    }

    /** Drops the snapshots farther than offset pages from center (and the oldest beyond capacity). */
    public void retainAround(int center, int offset) {
        synchronized (pages) {
            // Walking backward keeps the unvisited indexes stable as entries are removed. With
            // center 5 and offset 1, ids 4, 5 and 6 stay.
            for (int i = pages.size() - 1; i >= 0; i--) {
                if (Math.abs(pages.get(i).id - center) > offset) {
                    recycle(pages.remove(i));
                }
            }
            // A capacity of 0 means no limit. Otherwise the earliest added go first, so capacity 3
            // with 5 entries left removes indexes 0 and 1.
            while (capacity > 0 && pages.size() > capacity) {
                recycle(pages.remove(0));
            }
        }
    }

    /** Drops every snapshot (the page layout changed). */
    public void reset() {
        synchronized (pages) {
            for (BitmapHolder holder : pages) {
                recycle(holder);
            }
            pages.clear();
        }
    }

    public void refresh() {
        reset();
    }

    /** Frees the snapshots when the view goes away. */
    public void release() {
        reset();
    }

    private static void recycle(BitmapHolder holder) {
        if (holder != null && holder.bitmap != null) {
            holder.bitmap.recycle();
            holder.bitmap = null;
        }
    }
}
