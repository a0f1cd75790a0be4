/*
 * Completes a CompletionSource once the transport reports how a scheduled event ended. An
 * exception goes to setException. Otherwise the stored SessionReport becomes the result. When
 * waitForLatch is set, onComplete first starts a new thread running IndexedRunnable with the
 * owner, 20 and a one-count latch, then blocks for up to two seconds on that latch.
 */
package app.crashreport;

import app.adapter.CompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lambda.IndexedRunnable;

import reports.SessionReport;

import transport.ScheduleCallback;

public final class ReportCallback implements ScheduleCallback {

    /**
     * ReportRateLimiter sets this to true when the report was enqueued within 2000 ms of the
     * limiter's creation.
     */
    public final boolean waitForLatch;

    public final CompletionSource callback;

    public final SessionReport report;

    public final ReportRateLimiter owner;

    public ReportCallback(ReportRateLimiter owner, CompletionSource reportAppRxController, boolean showOfflineBadge, SessionReport appItem) {
        this.owner = owner;
        callback = reportAppRxController;
        waitForLatch = showOfflineBadge;
        report = appItem;
    }

    @Override
    public final void onComplete(Exception e) {
        ReportRateLimiter owner = this.owner;
        CompletionSource callback = this.callback;
        if (e != null) {
            callback.setException(e);
            return;
        }
        if(waitForLatch) {
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new IndexedRunnable(owner,20, latch)).start();

            // Wait up to two seconds without giving up on interrupts, restoring the interrupt flag afterwards.
            TimeUnit unit = TimeUnit.SECONDS;
            boolean interrupted = false;
            try {
                long timeoutNanos = unit.toNanos(2);
                long deadlineNanos = System.nanoTime() + timeoutNanos;
                while (true) {
                    try {
                        // Whether the latch reached zero or the wait timed out, the loop ends, so
                        // the report is delivered either way.
                        latch.await(timeoutNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e2) {
                        interrupted = true;
                        // The remaining time comes from a fixed deadline, so interrupts do not
                        // extend the total wait. For example, an interrupt at 0.5 s leaves about
                        // 1.5 s. A negative remainder makes await return at once.
                        timeoutNanos = deadlineNanos - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Reached directly when no wait is needed, or after the bounded wait.
        this.callback.setResult(this.report);
    }
}
