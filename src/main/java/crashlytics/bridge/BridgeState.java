/*
 * Holds the analytics listener, bundle sink and queue of early events that AnalyticsBridge reads
 * and swaps. Constructing it registers a bridge with the given source, which must be a
 * ComponentContainer.
 */
package crashlytics.bridge;

import components.DeferredSource;

import deferred.ComponentContainer;

import forwarding.BundleForwarder;

import java.util.ArrayList;

import listeners.AnalyticsListener;
import listeners.NoOpListener;

import sinks.DefaultSink;

public final class BridgeState {
    public volatile AnalyticsListener analyticsListener;
    public volatile BundleForwarder deferredSink;
    public final ArrayList pendingEvents;

    public BridgeState(DeferredSource deferredSource) {
        NoOpListener noOpListener = new NoOpListener();
        DefaultSink defaultSink = new DefaultSink(5);
        this.analyticsListener = noOpListener;
        this.pendingEvents = new ArrayList<>();
        this.deferredSink = defaultSink;
        // All fields are assigned before the bridge is registered, so any callback from
        // addListener finds them set.
        AnalyticsBridge analyticsBridge = new AnalyticsBridge(this);
        ((ComponentContainer) deferredSource).addListener(analyticsBridge);
    }
}
