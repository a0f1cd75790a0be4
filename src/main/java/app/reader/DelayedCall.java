/*
 * A Runnable run after a delay that stamps a ReaderWebView for its snapshot: both animation times
 * get the moment run executes, animDuration takes the given duration, and pendingScroll is raised
 * last. The kind value is stored but does not change what run does.
 */
package app.reader;

/**
 * The curl effect's late mark of a loaded page: after the animation delay the page web view is
 * marked for its snapshot (pendingScroll) with the time and the effective duration the snapshot
 * waits for (kind 2, from the page script's paging end).
 */
public final class DelayedCall implements Runnable {
    public final BaseBookView reader;
    public final ReaderWebView view;
    public final long duration;
    public final int kind;

    public DelayedCall(BaseBookView reader, ReaderWebView view, long duration, int kind) {
        this.reader = reader;
        this.view = view;
        this.duration = duration;
        this.kind = kind;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        view.animStartTime = now;
        view.animEndTime = now;
        view.animDuration = duration;
        view.pendingScroll = true;
    }
}
