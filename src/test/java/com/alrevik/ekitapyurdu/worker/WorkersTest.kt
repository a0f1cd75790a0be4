package com.alrevik.ekitapyurdu.worker

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.goal.ui.GoalCacheState
import app.remote.BookService
import app.repository.BookSyncRepository
import app.store.AppStore
import com.alrevik.ekitapyurdu.ServerStandIn
import com.alrevik.ekitapyurdu.data.PubDatabase
import com.alrevik.ekitapyurdu.data.model.Highlight
import com.alrevik.ekitapyurdu.network.model.LoginRequest
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import net.brimeza.AuthorizationInterceptor
import okhttp3.OkHttpClient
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The workers run by WorkManager against the server stand-in, built with the arguments
// app/bridge/IndexedViewModelFactory gives them (that factory's component is not in the build yet).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkersTest {
    private lateinit var server: ServerStandIn
    private lateinit var db: PubDatabase
    private lateinit var app: Application
    private lateinit var workManager: WorkManager

    @Before
    fun start() {
        server = ServerStandIn()
        app = RuntimeEnvironment.getApplication()
        AppStore.denaryInstance.initialize(app)
        GoalCacheState.cacheDirPath = File(app.filesDir, "books").apply { mkdirs() }.path
        GoalCacheState.tempDirPath = File(app.filesDir, "covers").apply { mkdirs() }.path
        val api = Retrofit.Builder().baseUrl(System.getProperty("ekitap.api.url")!!)
            .client(OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()))
            .build().create(BookService::class.java)
        val login = runBlocking { api.login(LoginRequest("ayse@example.com", "ayse1234")) }.result as Map<*, *>
        GoalCacheState.accessToken = login["accessToken"] as String
        db = Room.inMemoryDatabaseBuilder(app, PubDatabase::class.java).allowMainThreadQueries().build()
        val repo = BookSyncRepository(api, db.dao, app)
        val factory = object : WorkerFactory() {
            override fun createWorker(context: Context, name: String, params: WorkerParameters): ListenableWorker? =
                when (name) {
                    BookPositionWorker::class.java.name -> BookPositionWorker(context, params, repo)
                    DownloadWorker::class.java.name -> DownloadWorker(context, params, repo, db.dao)
                    SyncWorker::class.java.name -> SyncWorker(context, params, repo, db.dao)
                    TimeWorker::class.java.name -> TimeWorker(context, params, repo)
                    else -> null
                }
        }
        val configuration = Configuration.Builder().setWorkerFactory(factory).setDefaultProcessName(app.packageName).build()
        // A WorkManager of this test's own (as WorkManagerTestInitHelper sets one): the singleton would keep the first factory.
        workManager = WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()))
        WorkManagerImpl.setDelegate(workManager as WorkManagerImpl)
    }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        db.close()
        server.close()
    }

    private fun run(request: OneTimeWorkRequest, unique: String? = null): WorkInfo {
        if (unique != null) workManager.enqueueUniqueWork(unique, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        else workManager.enqueue(request)
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(request.id).get()
            if (info.state.isFinished) return info
            Thread.sleep(50)
        }
        throw AssertionError("work did not finish: " + workManager.getWorkInfoById(request.id).get())
    }

    private fun state() = JsonParser.parseString(URL(server.baseUrl + "stub/state").readText()).asJsonObject

    @Test
    fun syncWorkerPushesALocalHighlight() {
        runBlocking {
            db.dao.insertHighlight(Highlight(7, 1, 10, 0, 20, 5, 0.25, 2, "Bir cümle", "Notum", "2024.01.05 09:03:07",
                0, true, "I", 0, 1, 0))
        }
        val info = run(OneTimeWorkRequest.Builder(SyncWorker::class.java).build())

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val pushed = state().getAsJsonArray("highlights").map { it.asJsonObject }.single { it["text"].asString == "Bir cümle" }
        assertEquals(listOf(1, "Notum"), listOf(pushed["bookId"].asInt, pushed["note"].asString))
    }

    @Test
    fun downloadWorkerStoresTheEpubAndTheBook() {
        val id2 = "b0000001-0000-4000-8000-000000000001"
        val input = Data.Builder().putString("DOWNLOAD_URL", server.baseUrl + "v1/book/downloadbook?id=$id2")
            .putString("BOOK_NAME", "Sessiz Liman").putInt("BOOK_ID", 1).putString("BOOK_ID2", id2).build()
        val info = run(OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInputData(input).build(), "DOWNLOAD_WORKER")

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val book = db.dao.findBookById(1)!!
        assertEquals(info.outputData.getLong("book_id", 0), book.bookId.toLong())
        assertEquals(listOf("Sessiz Liman", "$id2.epub", true), listOf(book.title, book.fileName, book.isDownloaded))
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
        val userBook = state().getAsJsonArray("userBooks").map { it.asJsonObject }.first { it["bookId"].asInt == 1 }
        assertEquals(0.42, userBook["pagePosition"].asDouble, 1e-9)
    }

    @Test
    fun timeWorkerUpdatesTheSessionWhoseIdItReturned() {
        // As ReaderActivity.saveReadingTime puts them; time_id is 0 until a run returns one.
        fun session(timeId: Int, close: String) = OneTimeWorkRequest.Builder(TimeWorker::class.java).setInputData(
            Data.Builder().putAll(mapOf<String, Any>("book_id" to 7, "book_server_id" to 1, "book_name" to "Sessiz Liman",
                "book_open_date" to "2024.01.05 09:00:00", "book_close_date" to close, "time_id" to timeId,
                "read_mode_is_temporary" to false)).build()).build()
        val timeId = run(session(0, "2024.01.05 09:10:00")).outputData.getInt("time_id", 0)
        val second = run(session(timeId, "2024.01.05 09:20:00"))

        assertEquals(timeId, second.outputData.getInt("time_id", 0))
        val times = runBlocking { db.dao.getUnsyncedTimes() }
        assertEquals(listOf(timeId to "2024.01.05 09:20:00"), times.map { it.timeTableId to it.closeDate })
    }

    @Test
    fun downloadWithoutAFileShowsTheServersMessageAndKeepsNothing() {
        val id2 = "b0000008-0000-4000-8000-000000000008"
        val input = Data.Builder().putString("DOWNLOAD_URL", "").putString("BOOK_NAME", "Kitap")
            .putInt("BOOK_ID", 8).putString("BOOK_ID2", id2).build()
        val info = run(OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInputData(input).build(), "DOWNLOAD_WORKER")

        assertEquals(WorkInfo.State.FAILED, info.state)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getString(Notification.EXTRA_TEXT) }
        // A 404's body is shown as it came (the stand-in sends its JSON envelope), then the book's name.
        assertTrue(shown.single()!!.let { it.contains("Kitap dosyası yok.") && it.endsWith(" - Kitap") })
        assertEquals(null, db.dao.findBookById(8))
        assertFalse(File(GoalCacheState.cacheDirPath, "$id2.epub").exists())
    }
}
