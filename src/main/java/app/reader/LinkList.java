/*
 * Wraps a public ArrayList. The constructor only reserves space, so count starts at zero whatever
 * capacity is given.
 */
package app.reader;

import java.util.ArrayList;

/** Link targets found on a page. */
public class LinkList {
    public final ArrayList<LinkTarget> items = new ArrayList<>();

    public LinkList(int capacity) {
        items.ensureCapacity(capacity);
    }

    public void add(LinkTarget target) {
        items.add(target);
    }

    public int count() {
        return items.size();
    }
}
