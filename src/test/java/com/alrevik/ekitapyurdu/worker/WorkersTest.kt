/*
 * Runs the app's workers for real against ServerStandIn and the app's Room database, each through
 * a WorkManager built per test with the app's worker factory. start() logs in through the app's
 * BookService to store an access token and points the cache directories at the app's files
 * directory. It also installs the new WorkManager as the delegate both WorkManager and
 * BaseApplication.workManager return; stop() removes it and closes the database and server. run()
 * and finish() enqueue one request and poll until it is finished, and state() reads the server's
 * stub/state so a test can check what a worker sent.
 */
package com.alrevik.ekitapyurdu.worker

import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.bridge.ApplicationComponent
import app.goal.ui.AppInitializer
import app.goal.ui.GoalCacheState
import app.remote.BookService
import app.store.AppStore
import com.alrevik.ekitapyurdu.AppStart
import com.alrevik.ekitapyurdu.BaseApplication
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ServerStandIn
import com.alrevik.ekitapyurdu.data.PubDatabase
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.data.model.Highlight
import com.alrevik.ekitapyurdu.network.model.LoginRequest
import com.alrevik.ekitapyurdu.ui.splash.SplashActivity
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

// The workers built by the app's own worker factory (HiltBaseApplication's map, SwitchingProvider) on the
// app's database and service, run by a WorkManager of this test's own (as WorkManagerTestInitHelper sets one:
// the singleton would keep the first test's application).
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    private lateinit var server: ServerStandIn
    private lateinit var db: PubDatabase
    private lateinit var app: BaseApplication
    private lateinit var workManager: WorkManager

    @Before
    fun start() {
        server = ServerStandIn()
        app = RuntimeEnvironment.getApplication() as BaseApplication
        val component = app.generatedComponent() as ApplicationComponent
        // Both cache paths are created under filesDir before any worker writes to them.
        GoalCacheState.cacheDirPath = File(app.filesDir, "books").apply { mkdirs() }.path
        GoalCacheState.tempDirPath = File(app.filesDir, "covers").apply { mkdirs() }.path
        val api = component.apiServiceProvider.get() as BookService
        // The login goes through the same BookService instance the workers are built with; its
        // result is read as an untyped map, and its accessToken is stored in
        // GoalCacheState.accessToken.
        val login = runBlocking { api.login(LoginRequest("ayse@example.com", "ayse1234")) }.result as Map<*, *>
        GoalCacheState.accessToken = login["accessToken"] as String
        db = component.databaseProvider.get() as PubDatabase
        // The app's worker factory; the process name lets WorkManager schedule here.
        val configuration = Configuration.Builder().setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setDefaultProcessName(app.packageName).build()
        // A single-thread executor runs WorkManager's internal tasks off the test thread, which is
        // why finish() polls for results instead of awaiting them.
        workManager = WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()))
        // setDelegate makes WorkManager.getInstance return this instance, so app code asking for
        // the singleton reaches this test's manager.
        WorkManagerImpl.setDelegate(workManager as WorkManagerImpl)
        BaseApplication.workManager = workManager
    }

    @After
    fun stop() {
        // Clearing the delegate keeps the next test from seeing this manager.
        WorkManagerImpl.setDelegate(null)
        db.close()
        server.close()
    }

    private fun run(request: OneTimeWorkRequest, unique: String? = null): WorkInfo {
        // APPEND_OR_REPLACE chains the request after unfinished work of that unique name, or
        // starts a new chain when the earlier work failed or was cancelled.
        if (unique != null) workManager.enqueueUniqueWork(unique, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        else workManager.enqueue(request)
        return finish(request.id)
    }

    private fun finish(id: UUID): WorkInfo {
        // Polls for at most 30 seconds: each round idles the main looper so main-thread posts run,
        // reads the WorkInfo and sleeps 50 ms; on timeout it fails with the last WorkInfo in the
        // message.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(id).get()
            // isFinished covers SUCCEEDED, FAILED and CANCELLED, so a failed worker returns here
            // too and the caller asserts its state.
            if (info.state.isFinished) return info
            Thread.sleep(50)
        }
        throw AssertionError("work did not finish: " + workManager.getWorkInfoById(id).get())
    }

    /**
     * Parses the server's stub/state, which records what the workers sent.
     */
    private fun state() = JsonParser.parseString(URL(server.baseUrl + "stub/state").readText()).asJsonObject

    @Test
    fun syncWorkerPushesALocalHighlightAndPullsTheServers() {
        runBlocking {
            // A downloaded book (server id 1) and a highlight made in the reader.
            val bookId = db.dao.insertBook(Book("Sessiz Liman", "Elif Kara", null, null, null, null, "tr", "f", "u", null,
                "b0000001-0000-4000-8000-000000000001", 1, false, false, true, "2024.01.05 09:03:07", 0.0, false, false,
                true, 10, 0, false, false, 0, 0, "", 0)).toInt()
            db.dao.insertHighlight(Highlight(bookId, 1, 10, 0, 20, 5, 0.25, 2, "Bir cümle", "Notum", "2024.01.05 09:03:07",
                0, true, "I", 0, 1, 0))
        }
        // The last pull was before the server's highlights were made.
        AppStore.storeTimestamp("2024.01.01 00:00:00")
        // Enqueued as the app enqueues it (unique sync_worker_tag, network required).
        AppInitializer.scheduleSyncWork()
        // The network WorkManager waits for comes up (validated internet), once WorkManager listens for it (it
        // starts listening from its own thread).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // WorkManager registers its network callback from its own executor thread, so the test
        // waits for a callback of an androidx.work class before announcing the network; announced
        // earlier, the change would reach no listener.
        assertTrue(AppStart.waitFor { shadowOf(connectivity).networkCallbacks.any { it.javaClass.name.startsWith("androidx.work.") } })
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are stored for the active network and then delivered by hand to each
        // registered callback through onCapabilitiesChanged.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
        // single() requires exactly one work item under sync_worker_tag, the one scheduleSyncWork
        // enqueued.
        val info = finish(workManager.getWorkInfosForUniqueWork("sync_worker_tag").get().single().id)

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // single() requires exactly one server highlight with this text, so a duplicate push fails
        // here.
        val pushed = state().getAsJsonArray("highlights").map { it.asJsonObject }.single { it["text"].asString == "Bir cümle" }
        assertEquals(listOf(1, "Notum"), listOf(pushed["bookId"].asInt, pushed["note"].asString))
        // The server's highlights of the book came back into the database.
        val local = db.dao.findBookById(1)!!.bookId
        // The pulled highlights are read for the book's local id with 0 as the second argument;
        // exactly one must be there, the server's.
        assertEquals("Liman o sabah her zamankinden sessizdi.", db.dao.getHighlights(local, 0).single().text)
    }

    @Test
    fun theReminderIsScheduledAndPostsItsNotification() {
        // As the settings' reminder switch schedules it when turned on.
        AppInitializer.scheduleReminder(true)
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork("reminder_tag").get().single().state)

        // The notification permission is granted before the worker runs so that posting is
        // allowed.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // scheduleReminder only enqueues; the worker is run here as a one-time request so the test
        // does not wait for its schedule.
        assertEquals(WorkInfo.State.SUCCEEDED, run(OneTimeWorkRequest.Builder(ReminderWorker::class.java).build()).state)
        // Notifications are filtered to channel 2; exactly one must be there, titled with
        // daily_notification_title and opening SplashActivity when tapped.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == "2" }
        assertEquals(app.getString(R.string.daily_notification_title), posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(SplashActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun downloadWorkerStoresTheEpubAndTheBook() {
        val id2 = "b0000001-0000-4000-8000-000000000001"
        // The input gives the download URL for id2, the book's name, server id 1 and id2.
        val input = Data.Builder().putString("DOWNLOAD_URL", server.baseUrl + "v1/book/downloadbook?id=$id2")
            .putString("BOOK_NAME", "Sessiz Liman").putInt("BOOK_ID", 1).putString("BOOK_ID2", id2).build()
        // Run as unique work named DOWNLOAD_WORKER.
        val info = run(OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInputData(input).build(), "DOWNLOAD_WORKER")

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val book = db.dao.findBookById(1)!!
        // The output book_id must be the new local row's id; 0 is the default when the key is
        // missing.
        assertEquals(info.outputData.getLong("book_id", 0), book.bookId.toLong())
        assertEquals(listOf("Sessiz Liman", "$id2.epub", true), listOf(book.title, book.fileName, book.isDownloaded))
        // book.url holds the stored file's path, and that file must be non-empty on disk.
        assertTrue(File(book.url).length() > 0)
        // The server now counts the book as downloaded for this user.
        assertTrue(state().getAsJsonArray("userBooks").map { it.asJsonObject }
            .any { it["bookId"].asInt == 1 && it["isDownloaded"].asBoolean })
    }

    @Test
    fun bookPositionWorkerSendsTheReadersPosition() {
        // As ReaderActivity.saveBookPosition puts them: an Int id and a Double position.
        val input = Data.Builder().putAll(mapOf<String, Any>("book_id" to 7, "book_server_id" to 1, "position" to 0.42,
            "read_mode_is_temporary" to true)).build()
        val info = run(OneTimeWorkRequest.Builder(BookPositionWorker::class.java).setInputData(input).build())

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // first() picks the server's user-book row for book 1.
        val userBook = state().getAsJsonArray("userBooks").map { it.asJsonObject }.first { it["bookId"].asInt == 1 }
        // The server must hold the position as sent, compared within 1e-9 for floating-point
        // rounding.
        assertEquals(0.42, userBook["pagePosition"].asDouble, 1e-9)
    }

    @Test
    fun timeWorkerUpdatesTheSessionWhoseIdItReturned() {
        // As ReaderActivity.saveReadingTime puts them; time_id is 0 until a run returns one.
        fun session(timeId: Int, close: String) = OneTimeWorkRequest.Builder(TimeWorker::class.java).setInputData(
            Data.Builder().putAll(mapOf<String, Any>("book_id" to 7, "book_server_id" to 1, "book_name" to "Sessiz Liman",
                "book_open_date" to "2024.01.05 09:00:00", "book_close_date" to close, "time_id" to timeId,
                "read_mode_is_temporary" to false)).build()).build()
        // The first run starts with time_id 0 and reads back the id the worker returned; the
        // second run passes that id with a later close time.
        val timeId = run(session(0, "2024.01.05 09:10:00")).outputData.getInt("time_id", 0)
        val second = run(session(timeId, "2024.01.05 09:20:00"))

        assertEquals(timeId, second.outputData.getInt("time_id", 0))
        val times = runBlocking { db.dao.getUnsyncedTimes() }
        // Exactly one unsynced row must exist, with the returned id and the second close time, so
        // the second run updated the first session instead of adding one: for a returned id N the
        // list is exactly N paired with the later close time.
        assertEquals(listOf(timeId to "2024.01.05 09:20:00"), times.map { it.timeTableId to it.closeDate })
    }

    @Test
    fun downloadWithoutAFileShowsTheServersMessageAndKeepsNothing() {
        val id2 = "b0000008-0000-4000-8000-000000000008"
        val input = Data.Builder().putString("DOWNLOAD_URL", "").putString("BOOK_NAME", "Kitap")
            .putInt("BOOK_ID", 8).putString("BOOK_ID2", id2).build()
        val info = run(OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInputData(input).build(), "DOWNLOAD_WORKER")

        assertEquals(WorkInfo.State.FAILED, info.state)
        // Only channel 1 notifications are read; exactly one must exist.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { it.channelId == "1" }.map { it.extras.getString(Notification.EXTRA_TEXT) }
        // A 404's body is shown as it came (the stand-in sends its JSON envelope), then the book's name.
        assertTrue(shown.single()!!.let { it.contains("Kitap dosyası yok.") && it.endsWith(" - Kitap") })
        // After the failure neither a book row for 8 nor an epub file named by id2 may remain.
        assertEquals(null, db.dao.findBookById(8))
        assertFalse(File(GoalCacheState.cacheDirPath, "$id2.epub").exists())
    }
}
