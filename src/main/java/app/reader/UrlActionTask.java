/*
 * Runs an action described by a URL-style payload against a ReaderWebViewClient's reader, with
 * kind choosing the action. For kinds other than 0 it acts only while the reader is in dragMode
 * with a clickListener set. It reads x, y and type from the payload, then pages back, pages
 * forward or posts a HighlightShareTask.
 */
package app.reader;

import android.os.Handler;

public final class UrlActionTask implements Runnable {

    public final int kind;
    public final ReaderWebViewClient client;
    public final String payload;

    public UrlActionTask(ReaderWebViewClient readerWebViewClient, String payload, int mode) {
        kind = mode;
        client = readerWebViewClient;
        this.payload = payload;
    }

    @Override
    public final void run() {
        UrlActionTask adapter = this;
        int kind = adapter.kind;
        String payload = adapter.payload;
        ReaderWebViewClient parent = adapter.client;
        switch (kind) {
            case 0: {
                parent.reader.getClass();
                try {
                    payload.substring(16);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                BaseBookView bridge = parent.reader;
                if (bridge.dragMode && bridge.clickListener != null) {
                    // Each value is parsed as a double and truncated, so 12.7 becomes 12; a value
                    // that does not parse throws NumberFormatException, which nothing here
                    // catches.
                    int xPos = (int) Double.parseDouble(BaseBookView.substringBetween(payload, "x=", "&y"));
                    int yPos = (int) Double.parseDouble(BaseBookView.substringBetween(payload, "y=", "&type"));
                    int type = (int) Double.parseDouble(BaseBookView.substringBetween(payload, "type=", "&end"));
                    // Type 0 posts the highlight task at (x, y), 1 goes to the previous page, 2
                    // goes to the next page, and any other value does nothing.
                    if (type != 0) {
                        if (type != 1) {
                            if (type != 2) {
                                return;
                            }
                            bridge.nextPage();
                            return;
                        }
                        bridge.previousPage();
                        return;
                    }
                    // The new Handler binds to the current thread's Looper, so the task runs later
                    // on that thread's queue, after run returns.
                    new Handler().post(new HighlightShareTask(bridge, xPos, yPos));
                    return;
                }
                return;
            }
        }
    }
}
