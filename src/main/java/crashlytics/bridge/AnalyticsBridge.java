/*
 * Connects a state holder to an analytics component that may only become available later. Until
 * onProviderAvailable runs, events go to a no-op listener and are also queued, and bundles go to
 * the holder's initial sink. Once the provider arrives, it registers a listener under the "clx"
 * origin, or "crash" if that fails. It then replays the queued events into a new event buffer and
 * swaps the holder's listener and sink. Queueing and swapping both run under the holder's lock, so
 * an event cannot slip between them.
 */
package crashlytics.bridge;

import analytics.AnalyticsComponent;
import analytics.AnalyticsRegistry;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.l3_2;

import components.ComponentListener;
import components.ComponentProvider;

import events.AnalyticsEvent;

import forwarding.BundleForwarder;
import forwarding.TimedSink;

import io.sentry.k2_2;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import listeners.AnalyticsListener;
import listeners.NoOpListener;

import suppliers.AnalyticsSupplier;

import tasks.AnalyticsEventBuffer;

public final class AnalyticsBridge implements AnalyticsListener, BundleForwarder, ComponentListener {
    /**
     * Shared with BridgeState: this class reads and replaces its volatile listener and sink, and
     * its monitor guards the queue and the swap.
     */
    public final BridgeState holder;

    public AnalyticsBridge(BridgeState bridgeState) {
        this.holder = bridgeState;
    }

    @Override // forwarding.BundleForwarder
    public final void forwardBundle(Bundle bundle) {
        // Reads the sink without taking the lock: before the provider arrives this reaches the
        // holder's initial sink, and afterwards the TimedSink installed by onProviderAvailable.
        this.holder.deferredSink.forwardBundle(bundle);
    }

    @Override // listeners.AnalyticsListener
    public final void registerListener(AnalyticsEvent analyticsEvent) {
        BridgeState bridgeState = this.holder;
        synchronized (bridgeState) {
            // The check and the queueing run under the same lock as the swap, so each event lands
            // either in the queue before the replay or in the new buffer after it.
            if (bridgeState.analyticsListener instanceof NoOpListener) {
                bridgeState.pendingEvents.add(analyticsEvent);
            }
            bridgeState.analyticsListener.registerListener(analyticsEvent);
        }
    }

    @Override // components.ComponentListener
    public final void onProviderAvailable(ComponentProvider componentProvider) {
        BridgeState bridgeState = this.holder;
        Log.isLoggable("FirebaseCrashlytics", 3);
        AnalyticsComponent analyticsComponent = (AnalyticsComponent) componentProvider.get();
        AnalyticsSupplier analyticsSupplier = new AnalyticsSupplier(7, analyticsComponent);
        k2_2 originListener = new k2_2(15, null);
        AnalyticsRegistry registry = (AnalyticsRegistry) analyticsComponent;
        l3_2 handle = registry.register("clx", originListener);
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            // Fall back to the legacy origin
            handle = registry.register("crash", originListener);
        }
        // If both origins fail to register, the holder keeps its no-op listener and initial sink,
        // and events go on queueing.
        if (handle == null) {
            return;
        }
        Log.isLoggable("FirebaseCrashlytics", 3);
        AnalyticsEventBuffer analyticsEventBuffer = new AnalyticsEventBuffer(9, 0);
        TimedSink timedSink = new TimedSink(analyticsSupplier, TimeUnit.MILLISECONDS);
        synchronized (bridgeState) {
            // Replay the events queued while no listener was attached
            Iterator it = bridgeState.pendingEvents.iterator();
            while (it.hasNext()) {
                analyticsEventBuffer.registerListener((AnalyticsEvent) it.next());
            }
            originListener.u = analyticsEventBuffer;
            originListener.t = timedSink;
            // The listener is swapped only after the replay, so the buffer holds the queued events
            // first and then the ones registered later.
            bridgeState.analyticsListener = analyticsEventBuffer;
            bridgeState.deferredSink = timedSink;
        }
    }
}
