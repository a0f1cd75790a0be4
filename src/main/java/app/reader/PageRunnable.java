/*
 * A Runnable that makes one change, chosen by kind, to a ReaderWebView. The view field is held,
 * but run does not read it.
 */
package app.reader;

import android.view.View;

/**
 * The steps PlayerTask posts while it swaps the chapter's page view in: kind 1 redraws a page that
 * is not laid out yet (the next tick checks it again), kind 2 shows a laid-out page, kind 3 puts
 * the new current page on top, kind 4 hides the page it replaces.
 */
public final class PageRunnable implements Runnable {
    public final BaseBookView view;
    public final ReaderWebView page;
    public final int kind;

    public PageRunnable(BaseBookView view, ReaderWebView page, int kind) {
        this.view = view;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // invalidate only requests a redraw; nothing here waits for it.
                page.invalidate();
                break;
            case 2:
                page.setVisibility(View.VISIBLE);
                break;
            case 3:
                page.bringToFront();
                break;
            // Every kind outside 1 to 3 falls here, so kind 4 and any unknown value both hide the
            // page.
            default:
                page.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
