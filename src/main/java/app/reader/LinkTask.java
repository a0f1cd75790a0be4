/*
 * A Runnable that calls onLinkTapped with its stored target; kind is kept but run ignores it.
 */
package app.reader;

/** Reports a tapped link region to the view's link listener (kind 4, the only one posted). */
public final class LinkTask implements Runnable {
    public final BaseBookView reader;
    public final LinkTarget target;
    public final int kind;

    public LinkTask(BaseBookView reader, LinkTarget target, int kind) {
        this.reader = reader;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Read at run time; a null listener drops the tap.
        LinkListener listener = reader.linkListener;
        if (listener != null) {
            listener.onLinkTapped(target);
        }
    }
}
