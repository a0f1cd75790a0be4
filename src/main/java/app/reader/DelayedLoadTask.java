/*
 * Runnable that finishes a delayed link tap. In mode 0 it refreshes the reader's layer type and
 * then calls handleLinkClick with the URL in pendingUrl. Any other mode returns without doing
 * anything.
 */
package app.reader;

public final class DelayedLoadTask implements Runnable {
    public final int mode;
    public final ReaderWebViewClient client;

    public DelayedLoadTask(ReaderWebViewClient client, int mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override 
    public void run() {
        int mode = this.mode;
        
        ReaderWebViewClient client = this.client;

        switch (mode) {
            case 0:
                BaseBookView reader = client.reader;
                reader.updateLayerType();
                reader = client.reader;
                reader.handleLinkClick(reader.pendingUrl);
                break;
            default:
                return;
        }
    }
}
