/*
 * Does startup work. On API 26 and above it registers two notification channels: "1" at low
 * importance and "2" at default importance, each named from a string resource. It then starts
 * OneSignalInitializer in a coroutine on the main dispatcher.
 */
package app.bridge

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.alrevik.ekitapyurdu.BaseApplication
import com.alrevik.ekitapyurdu.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun appStartupTask(application: BaseApplication) {
    // NotificationChannel exists only from API 26, so on older devices channel setup is skipped.
    if (android.os.Build.VERSION.SDK_INT >= 26) {
        // Channel "1" is the one DownloadWorker posts its progress on.
        val channel = NotificationChannel("1", application.getString(R.string.download_book_notification), NotificationManager.IMPORTANCE_LOW)
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not add a second one, so running this on
        // every start does no harm.
        manager.createNotificationChannel(channel)
    }
    if (android.os.Build.VERSION.SDK_INT >= 26) {
        // Channel "2" is the one ReminderWorker posts the daily reminder on.
        val channel = NotificationChannel("2", application.getString(R.string.daily_reminder), NotificationManager.IMPORTANCE_DEFAULT)
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }
    // This scope is tied to no lifecycle, so nothing cancels the coroutine early.
    CoroutineScope(Dispatchers.Main).launch {
        OneSignalInitializer(application, null).invokeSuspend(Unit)
    }
}
