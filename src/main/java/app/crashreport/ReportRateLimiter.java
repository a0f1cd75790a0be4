/*
 * Sends session reports to a transport at HIGHEST priority and keeps a level that moves between 0
 * and 100 according to how full a bounded work queue is. The constructor sizes that queue, and the
 * matching activeWorkerCount, from the settings' uploadRate, and gives the queue to a
 * single-thread executor. Each enqueueReport wraps the report in a ReportCallback. That callback
 * waits on a latch only during the first two seconds after this limiter was built, measured on
 * elapsedRealtime.
 */
package app.crashreport;

import app.adapter.CompletionSource;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import metrics.ReportCounter;

import reports.SessionReport;

import sender.ReportTransport;

import settings.UploadSettings;

import transport.EventPriority;
import transport.TransportEvent;

public final class ReportRateLimiter {

    public final ThreadPoolExecutor healthMonitorExecutor;
    public final ArrayBlockingQueue workQueue;
    public final double leakRate;
    public final long lastHeartbeatTimestamp;
    public final long leakIntervalMillis;
    public final ReportTransport transport;
    public int level;
    public long lastUpdateTime;
    public final double threshold;
    public final ReportCounter clock;
    public final int activeWorkerCount;

    public ReportRateLimiter(ReportTransport transport, UploadSettings clientHealthMonitor, ReportCounter clock) {
        // threshold is assigned this uploadRate value and leakRate is assigned backoffBase.
        double leakRate = clientHealthMonitor.uploadRate;
        double threshold = clientHealthMonitor.backoffBase;
        this.threshold = leakRate;
        this.leakRate = threshold;
        // updateLevel divides by this value, so a backoffStepSeconds of zero makes it throw
        // ArithmeticException.
        this.leakIntervalMillis = clientHealthMonitor.backoffStepSeconds * 1000L;
        this.transport = transport;
        this.clock = clock;
        this.lastHeartbeatTimestamp = SystemClock.elapsedRealtime();
        int i = (int) leakRate;
        this.activeWorkerCount = i;
        // The capacity is uploadRate truncated to int. A value below 1 makes ArrayBlockingQueue
        // throw IllegalArgumentException.
        this.workQueue = new ArrayBlockingQueue(i);
        this.healthMonitorExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.workQueue);
        this.level = 0;
        this.lastUpdateTime = 0;
    }

    // Raises the level while the queue is full and lowers it otherwise, one step per elapsed interval, within 0..100.
    public final int updateLevel() {
        // The first call starts the clock, so it counts zero intervals and returns the current
        // level.
        if (lastUpdateTime == 0) {
            lastUpdateTime = System.currentTimeMillis();
        }
        // With a 60000 ms interval and 150000 ms elapsed, this gives 2 intervals, and the leftover
        // 30000 ms is kept.
        int elapsedIntervals = (int) ((System.currentTimeMillis() - lastUpdateTime) / leakIntervalMillis);
        // The queue counts as saturated only when its size equals its capacity. For example, level
        // 99 plus 2 intervals is capped at 100.
        int calculatedLevel = (workQueue.size() == activeWorkerCount) ? Math.min(100, level + elapsedIntervals) : Math.max(0, level - elapsedIntervals);

        // The timestamp resets only when the level changes, so partial intervals keep adding up
        // until they move the level.
        if (level != calculatedLevel) {
            level = calculatedLevel;
            lastUpdateTime = System.currentTimeMillis();
        }
        return calculatedLevel;
    }
    public final void enqueueReport(SessionReport a, CompletionSource executor) {
        String str = a.sessionId;
        Log.isLoggable("FirebaseCrashlytics",3);
        SessionReport fin = a;
        // True within two seconds of construction, which makes the callback block on its latch
        // before completing.
        boolean value = SystemClock.elapsedRealtime() - lastHeartbeatTimestamp < 2000;
        transport.schedule(new TransportEvent(a.report, EventPriority.HIGHEST), new ReportCallback(this, executor, value, fin));
    }

}
