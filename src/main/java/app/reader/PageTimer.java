/*
 * Adds up page time in milliseconds from elapsedRealtime, across any number of start and stop
 * pairs.
 */
package app.reader;

import android.os.SystemClock;

/** Time spent on one page: runs while the page is on show. */
public final class PageTimer {
    /**
     * -1 means stopped, so a repeated start or stop changes nothing.
     */
    private long startedAt = -1L;
    public long elapsed;

    public void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        if (startedAt >= 0) {
            elapsed += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1L;
        }
    }
}
