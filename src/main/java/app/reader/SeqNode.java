package app.reader;

import java.util.ArrayList;

/**
 * A SMIL seq element of a media overlay: its par items (PageItem) and nested seq nodes in order.
 */
public final class SeqNode {
    public final ArrayList children = new ArrayList();
}
