/*
 * Hands each remote notification from the OneSignal SDK back to it unchanged.
 */
package com.alrevik.ekitapyurdu.service;

import android.content.Context;

import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

public final class OneSignalNotificationService implements OneSignal.OSRemoteNotificationReceivedHandler {

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent osNotificationReceivedEvent) {
        if (osNotificationReceivedEvent != null) {
            // Completing with the original notification lets the SDK display it; a null event is
            // skipped.
            osNotificationReceivedEvent.complete(osNotificationReceivedEvent.getNotification());
        }
    }
}
