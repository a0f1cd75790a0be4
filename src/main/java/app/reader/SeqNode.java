/*
 * Tree node for nested seq elements; assignTitles flattens the tree depth-first into one list.
 */
package app.reader;

import java.util.ArrayList;

/**
 * A SMIL seq element of a media overlay: its par items (PageItem) and nested seq nodes in order.
 */
public final class SeqNode {
    public final ArrayList children = new ArrayList();

    /** The par items of this seq and its nested seqs, in document order. */
    public ArrayList assignTitles() {
        // Example: seq[p1, seq[p2, p3], p4] yields [p1, p2, p3, p4]. A seq with no children adds
        // nothing, and any non-SeqNode child is kept as it is.
        ArrayList items = new ArrayList();
        for (Object child : children) {
            if (child instanceof SeqNode) {
                items.addAll(((SeqNode) child).assignTitles());
            } else {
                items.add(child);
            }
        }
        return items;
    }
}
