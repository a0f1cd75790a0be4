/*
 * A Runnable that, when run, passes target, first and last to onLinkRangeTapped. The kind value is
 * stored but does not change what run does.
 */
package app.reader;

/** Reports a tapped link that spans several regions, with its first and last region (kind 2, the only one posted). */
public final class LinkRangeTask implements Runnable {
    public final BaseBookView reader;
    public final LinkTarget target;
    public final LinkArea first;
    public final LinkArea last;
    public final int kind;

    public LinkRangeTask(BaseBookView reader, LinkTarget target, LinkArea first, LinkArea last, int kind) {
        this.reader = reader;
        this.target = target;
        this.first = first;
        this.last = last;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The listener is read when run executes, so one cleared before then receives nothing.
        LinkListener listener = reader.linkListener;
        if (listener != null) {
            listener.onLinkRangeTapped(target, first, last);
        }
    }
}
