/*
 * Each page implements this and hands it to its adapter. Row listeners pass the wrapper from
 * getItemAt, which carries the row's position.
 */
package storage.flow;

import app.contents.RecyclerItemWrapper;

/**
 * What a saved-items page of the reader (highlights, bookmarks) does for a row: open it in the
 * book, select it (add a note), delete it, and tell the reader that its items changed.
 */
public interface HighlightCallback {
    void onAnnotationOpen(RecyclerItemWrapper item);

    void onAnnotationSelect(RecyclerItemWrapper item);

    void onAnnotationDelete(RecyclerItemWrapper item);

    void sendInternalBroadcast();
}
