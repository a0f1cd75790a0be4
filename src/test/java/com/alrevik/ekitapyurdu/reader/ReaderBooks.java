/*
 * Shared steps for the reader tests. device() must run first in each test: it readies the
 * Robolectric application as a device would and installs a fresh WorkManager, which each test
 * clears again in its finally block. download() queues DownloadWorker as the book detail screen
 * does and waits for it to succeed, returning the local row id. open, openDownloaded and
 * openOnline start ReaderActivity with that screen's extras and return once the book is parsed.
 * await() moves the main looper's clock while polling, and pageReady() sends the paging event the
 * page script would send, since Robolectric's WebView runs no JavaScript.
 */
package com.alrevik.ekitapyurdu.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.BackoffPolicy;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.goal.ui.GoalCacheState;
import app.reader.ReaderView;
import app.reader.ReaderWebView;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.worker.DownloadWorker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The reader tests' common steps: the device set-up, the book's download and the reader's opening. */
final class ReaderBooks {
    /**
     * The second id of book 1, in the form download() builds with "b%07d-0000-4000-8000-%012d":
     * bookId 1 gives exactly this string. open() sets it as GoalCacheState.currentBookId, and
     * ReaderTest uses it for the temp file name and the storage state.
     */
    static final String ID2 = "b0000001-0000-4000-8000-000000000001";

    /** As on a device: INTERNET granted at install, WorkManager in the app's own process on a fresh instance, a validated network. */
    static Application device() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // The process name is made equal to the package name, so the app counts as running in its
        // own default process.
        app.getApplicationInfo().processName = app.getPackageName();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // With the INTERNET and VALIDATED capabilities on the active network, work with a
        // CONNECTED constraint, such as download()'s request, sees a usable network and is allowed
        // to run.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The process-wide WorkManager outlives earlier tests' apps: one on this app's configuration.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, ((Configuration.Provider) app).getWorkManagerConfiguration(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())));
        // A fresh process's content port: earlier tests' readers, never destroyed, still serve their own folders on the old one.
        // It is one free now: the app's random pick in the dynamic range can meet the local port of a live connection (the
        // suite's own, or another build's), and then the content server cannot bind and the book does not open.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            server.ServerPort.port = free.getLocalPort();
        }
        return app;
    }

    /** Runs the main looper, letting its clock move on (the engine posts delayed work), until the condition holds. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Each poll advances the main looper by 200 ms and runs whatever fell due, so delayed
        // posts fire between checks. The timeout and the boolean result come from
        // AppStart.waitFor.
        return AppStart.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** The page script's paging report (ReaderWebViewClient, pagingEnd) from the web view that loaded the chapter,
     *  as the page sends it; the engine's timer then swaps that view in as the shown one (its task 14 clears chapterLoaded). */
    static void pageReady(ReaderView view, int chapter) throws InterruptedException {
        // The view that loaded the chapter may not exist yet when this is called, so it is awaited
        // before the event is sent to it.
        assertTrue(await(() -> view.findWebViewForChapter(chapter) != null));
        ReaderWebView web = view.findWebViewForChapter(chapter);
        // The report gives 4 pages of 360 px across a 1440 px document. The tests' page texts,
        // such as "4.Sayfa/4", rely on this count of four pages per chapter.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "systemevent:pagingEnd?gap=0"
                + "&pageWidth=360&numberOfPages=4&pageFactor=360&correctFactor=1&time=0&documentWidth=1440&heightFactor=1&end");
        // The method returns only after the swap, when this web view is the shown one and
        // chapterLoaded is false again.
        assertTrue(await(() -> view.webView == web && !view.chapterLoaded));
    }

    /**
     * The server's whole state as one JSON object, read from its stub/state address; tests search
     * it for rows the app has written.
     */
    static JsonObject state(ServerStandIn server) throws Exception {
        return JsonParser.parseString(new String(new URL(server.baseUrl + "stub/state").openStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The download of "Sessiz Liman" (server id 1), queued as BookDetailFragment.downloadBook queues it, run to its end. */
    static int download(ServerStandIn server, Application app) throws Exception {
        return download(server, app, 1, "Sessiz Liman");
    }

    /** The same for another book of the data set (its id2 as the data set forms it); returns the book's local row id. */
    static int download(ServerStandIn server, Application app, int bookId, String name) throws Exception {
        // For example, bookId 2 gives "b0000002-0000-4000-8000-000000000002"; the first and last
        // groups are the id padded with zeros.
        String id2 = String.format("b%07d-0000-4000-8000-%012d", bookId, bookId);
        OneTimeWorkRequest download = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .setInputData(new Data.Builder().putString("DOWNLOAD_URL", server.baseUrl + "v1/book/downloadbook?id=" + id2)
                        .putString("BOOK_NAME", name).putInt("BOOK_ID", bookId).putString("BOOK_ID2", id2).build())
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30L, TimeUnit.SECONDS).build();
        WorkManager workManager = WorkManager.getInstance(app);
        // Under the one unique name, APPEND_OR_REPLACE queues a new download behind one still
        // pending. Each call here waits for its own work to finish, so downloads run one after
        // another.
        workManager.enqueueUniqueWork("DOWNLOAD_WORKER", ExistingWorkPolicy.APPEND_OR_REPLACE, download);
        // The wait ends on any finished state (succeeded, failed or cancelled); the next line then
        // demands SUCCEEDED. Checked exceptions from the future are rethrown unchecked because the
        // lambda cannot throw them.
        assertTrue(AppStart.waitFor(() -> { try { return workManager.getWorkInfoById(download.getId()).get().getState().isFinished(); } catch (Exception e) { throw new RuntimeException(e); } }));
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(download.getId()).get().getState());
        // The worker's "book_id" output is read as a long and narrowed to int; it is 0 if the
        // worker set none.
        return (int) workManager.getWorkInfoById(download.getId()).get().getOutputData().getLong("book_id", 0L);
    }

    /** As BookDetailFragment's read button starts the reader (extras as it passes them), up to the parsed book. */
    static ActivityController<ReaderActivity> open(Application app) throws Exception {
        // The extras here are only read_mode true.
        return open(app, new Intent(app, ReaderActivity.class).putExtra("read_mode", true));
    }

    /** As BookDetailFragment's read button starts the reader for a downloaded book (its local id from the download). */
    static ActivityController<ReaderActivity> openDownloaded(Application app, int localId) throws Exception {
        // The reader takes the local id from this static field, so it must be set before the
        // activity starts. read_mode is true only for id 0, so any real row opens in local mode.
        reader.ReaderSession.bookId = localId;
        return open(app, new Intent(app, ReaderActivity.class).putExtra("read_mode", localId == 0));
    }

    /** As BookDetailFragment's read button starts the reader for a book not on this device (BookStorage state 2). */
    static ActivityController<ReaderActivity> openOnline(Application app) throws Exception {
        // The "download" extra, together with read_mode, makes the reader fetch the book itself;
        // ReaderTest shows this fetch going into a temp file.
        return open(app, new Intent(app, ReaderActivity.class).putExtra("download", true).putExtra("read_mode", true));
    }

    /** The work the reader queued (each page change queues its own BookPositionWorker) has run. */
    static void queuedWorkDone(Application app) throws InterruptedException {
        WorkManager workManager = WorkManager.getInstance(app);
        // Polls until no work is ENQUEUED or RUNNING. The looper moves between checks, so work the
        // reader posts late is queued and awaited too.
        assertTrue(await(() -> { try { return workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).get().isEmpty(); } catch (Exception e) { throw new RuntimeException(e); } }));
    }

    private static ActivityController<ReaderActivity> open(Application app, Intent intent) throws Exception {
        // The work a closed reader queued (position, reading time) has run, as before a user opens the book again.
        queuedWorkDone(app);
        // Book 1's id2 is set as the current book before each opening.
        GoalCacheState.currentBookId = ID2;
        // fromMain is added to every opening, whichever helper called this method.
        intent.putExtra("fromMain", true);
        // setup() takes the activity through create, start and resume until it is visible.
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class, intent).setup();
        ReaderActivity reader = controller.get();
        // The reader is ready when the engine's container holds a child view and the book is
        // parsed with at least one table-of-contents entry.
        assertTrue(await(() -> reader.binding.epubReaderContainer.getChildCount() > 0
                && reader.getRv().book != null && reader.getRv().book.toc.getCount() > 0));
        return controller;
    }
}
