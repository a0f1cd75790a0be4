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

import androidx.appcompat.widget.Toolbar;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.bridge.ReaderActivityHolder;
import app.goal.ui.GoalCacheState;
import app.reader.PageInformation;
import app.reader.ReaderView;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.worker.DownloadWorker;
import com.google.android.material.slider.Slider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

// Issue 20 (and the download of issue 22): a book downloaded as its detail page queues it opens in
// the reader, which parses the file and serves it to the engine's web views; the page script's
// paging (JavaScript, which Robolectric's WebView does not run) is stood in for by the engine's
// page-changed callback.
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private static final String ID2 = "b0000001-0000-4000-8000-000000000001";

    /** Runs the main looper, letting its clock move on (the engine posts delayed work), until the condition holds. */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        return AppStart.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    private static JsonObject userBook(ServerStandIn server) throws Exception {
        String state = new String(new URL(server.baseUrl + "stub/state").openStream().readAllBytes(), StandardCharsets.UTF_8);
        for (var row : JsonParser.parseString(state).getAsJsonObject().getAsJsonArray("userBooks")) {
            JsonObject o = row.getAsJsonObject();
            if (o.get("bookId").getAsInt() == 1 && o.get("userId").getAsInt() == 1) return o;
        }
        return null;
    }

    /** As BookDetailFragment's read button starts the reader for a downloaded book. */
    private static ActivityController<ReaderActivity> open(Application app) throws Exception {
        GoalCacheState.currentBookId = ID2;
        Intent intent = new Intent(app, ReaderActivity.class).putExtra("read_mode", true).putExtra("fromMain", true);
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class, intent).setup();
        ReaderActivity reader = controller.get();
        assertTrue(await(() -> reader.binding.epubReaderContainer.getChildCount() > 0
                && reader.getRv().book != null && reader.getRv().book.toc.getCount() > 0));
        return controller;
    }

    @Test
    public void downloadedBookOpensTurnsAndReopensWhereItWasLeft() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As on a device: INTERNET granted at install, WorkManager in the app's own process, a validated network.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        app.getApplicationInfo().processName = app.getPackageName();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // WorkManager on the app's own configuration, fresh for this test (the process-wide one outlives earlier tests' apps).
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, ((Configuration.Provider) app).getWorkManagerConfiguration(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())));
        try (ServerStandIn server = new ServerStandIn()) {
            AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            // The download, queued as BookDetailFragment.downloadBook queues it.
            OneTimeWorkRequest download = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                    .setInputData(new Data.Builder().putString("DOWNLOAD_URL", server.baseUrl + "v1/book/downloadbook?id=" + ID2)
                            .putString("BOOK_NAME", "Sessiz Liman").putInt("BOOK_ID", 1).putString("BOOK_ID2", ID2).build())
                    .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 30L, TimeUnit.SECONDS).build();
            WorkManager workManager = WorkManager.getInstance(app);
            workManager.enqueueUniqueWork("DOWNLOAD_WORKER", ExistingWorkPolicy.APPEND_OR_REPLACE, download);
            assertTrue(AppStart.waitFor(() -> { try { return workManager.getWorkInfoById(download.getId()).get().getState().isFinished(); } catch (Exception e) { throw new RuntimeException(e); } }));
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(download.getId()).get().getState());

            ActivityController<ReaderActivity> first = open(app);
            ReaderActivity reader = first.get();
            ReaderView view = reader.getRv();
            assertEquals("Sessiz Liman", ((Toolbar) reader.findViewById(R.id.action_bar)).getTitle().toString());
            // Spine and table of contents come from the downloaded file; the server's position is the start.
            assertEquals(2, view.book.spineItems.size());
            assertEquals("İkinci Bölüm", view.book.toc.getPage(1).title);
            assertEquals(0.35, view.startPosition, 1e-9);

            // Dragging the page slider to three quarters loads the second chapter from the local content server.
            Slider slider = (Slider) reader.binding.stubUiOptions.seekbarPageNumber;
            new ReaderActivityHolder(reader).onValueChange(slider, slider.getValueTo() * 0.75f, true);
            assertTrue(await(() -> String.valueOf(shadowOf(view.webView).getLastLoadedUrl()).endsWith("/OEBPS/chapter2.xhtml")));
            String page = new String(new URL(shadowOf(view.webView).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("<h1>İkinci Bölüm</h1>"));

            // The page script reports page 3 of 5 in chapter 2: the page number shows and the position is saved.
            PageInformation shown = new PageInformation();
            shown.chapterIndex = 1;
            shown.pageIndex = 2;
            shown.numberOfPagesInChapter = 5;
            shown.position = 0.7;
            reader.getPageMovedListener().onPageChanged(shown);
            assertEquals("3", reader.binding.messageText.getText().toString());
            assertEquals("3.Sayfa/5\n2.Bölüm", reader.binding.stubUiOptions.textPageInfo.getText().toString());
            assertTrue(await(() -> { try { return userBook(server).get("pagePosition").getAsDouble() == 0.7; } catch (Exception e) { throw new RuntimeException(e); } }));

            // Leaving saves the position; the next opening starts there.
            first.pause().stop().destroy();
            ActivityController<ReaderActivity> second = open(app);
            assertEquals(0.7, second.get().getRv().startPosition, 1e-9);
        } finally {
            WorkManagerImpl.setDelegate(null);
        }
    }
}
