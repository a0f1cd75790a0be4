/*
 * Analytics sink whose log call checks whether the FirebaseCrashlytics tag is loggable at level 3
 * (Log.DEBUG).
 */
package app.logging;

import android.util.Log;

import app.events.AnalyticsEvent;

public final class CrashlyticsLogSink implements AnalyticsListener {
    @Override
    public final void log(AnalyticsEvent event) {
        if(Log.isLoggable("FirebaseCrashlytics", 3)) {
        }
    }
}
