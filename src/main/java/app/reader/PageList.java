/*
 * Ordered list of the book's PageData. getPage returns null for any index outside 0 to count - 1
 * instead of throwing.
 */
package app.reader;

import java.util.ArrayList;

/**
 * The list of pages of the loaded book.
 */
public final class PageList {
    public final ArrayList pages;

    public PageList() {
        super();
        this.pages = new ArrayList();
    }

    public PageData getPage(int index) {
        PageData pageData = null;
        if (index >= 0 && index <= this.pages.size() - 1) {
            pageData = (PageData) this.pages.get(index);
        }
        return pageData;
    }

    public int getCount() {
        return this.pages.size();
    }
}
