package analytics;

import android.os.Bundle;

/**
 * Receives the events that are logged to analytics.
 */
public interface EventListener {
    /**
     * Called for every logged event.
     *
     * @param data      A bundle of parameter data passed with the event
     * @param eventName The name of the logged event
     */
    void onEvent(Bundle data, String eventName);
}
