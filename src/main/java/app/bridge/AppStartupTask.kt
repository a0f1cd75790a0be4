package app.bridge

import android.app.NotificationManager
import android.content.Context
import com.alrevik.ekitapyurdu.BaseApplication
import com.alrevik.ekitapyurdu.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun appStartupTask(application: BaseApplication) {
    // Notification channels exist only from API 26, so creating one on older versions would fail;
    // each channel is built and registered separately.
    if (android.os.Build.VERSION.SDK_INT >= 26) {
        com.onesignal.b_2.l()
        val channel = com.onesignal.b_2.w(application.getString(R.string.download_book_notification))
        com.onesignal.b_2.C(channel)
        com.onesignal.b_2.D(channel)
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }
    if (android.os.Build.VERSION.SDK_INT >= 26) {
        com.onesignal.b_2.l()
        val channel = com.onesignal.b_2.e(application.getString(R.string.daily_reminder))
        com.onesignal.b_2.m(channel)
        com.onesignal.b_2.z(channel)
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }
    // OneSignal setup runs on the main dispatcher after both channels are registered.
    CoroutineScope(Dispatchers.Main).launch {
        OneSignalInitializer(application)
    }
}
