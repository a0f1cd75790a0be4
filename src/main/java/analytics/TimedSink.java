package analytics;

import android.os.Bundle;
import android.util.Log;

import h6.d_2;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Logs an event to analytics and blocks until the app exception event ("_ae") comes back
 * through {@link #onEvent}, or until the wait times out.
 */
public final class TimedSink implements EventListener, BundleForwarder {
    /**
     * Every read and write of latch in logAndAwait happens under this lock, so only one
     * log-and-wait runs at a time.
     */
    public final Object lock = new Object();

    public final d_2 analytics;
    public final TimeUnit timeout;

    /**
     * Non-null only while logAndAwait is waiting. Events that arrive outside that window are
     * ignored by onEvent.
     */
    public CountDownLatch latch;

    /**
     * Creates a blocking subscriber on the analytics reporter.
     *
     * @param analytics The analytics event logger
     * @param timeout the unit of the fixed wait for the event to come back
     */
    public TimedSink(d_2 analytics, TimeUnit timeout) {
        this.analytics = analytics;
        this.timeout = timeout;
    }

    @Override
    public final void onEvent(Bundle data, String eventName) {
        CountDownLatch latch = this.latch;
        if (latch == null) {
            return;
        }

        if ("_ae".equals(eventName)) {
            latch.countDown();
        }
    }

    @Override
    public final void logAndAwait(Bundle data) {
        synchronized (lock) {
            Objects.toString(data);
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
            // The latch is created before the event is logged, so an "_ae" event delivered
            // synchronously from analytics.f still counts it down.
            latch = new CountDownLatch(1);
            analytics.f(data);

            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
            try {
                // Waits at most 500 units of the given unit, for example 500 ms with MILLISECONDS.
                // The lock is held throughout, so other callers queue behind it.
                if (latch.await(500, timeout)) {
                    Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
                }
            } catch (InterruptedException ignored) {
                // an interrupted wait is treated like a timeout
            }
            // Cleared whether the event arrived, the wait timed out or it was interrupted.
            this.latch = null;
        }
    }
}
