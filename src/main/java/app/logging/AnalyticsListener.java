/*
 * Callback contract that hands one analytics event to a sink.
 */
package app.logging;

import app.events.AnalyticsEvent;

public interface AnalyticsListener {
    public abstract void log(AnalyticsEvent event);
}
