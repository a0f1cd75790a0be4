/*
 * Opens Statistics from settings and compares what the screen shows with the numbers ServerStandIn
 * returns for the same logged-in account. Expected values are fetched from the server's v1
 * endpoints through Screens.get, so no figure is written into the test. chart() and shownChart()
 * turn the expected series and the displayed rows into the same newline-joined text, so one string
 * comparison covers order, labels and minutes. The second test pushes an error into the view
 * model's summary LiveData and checks that retry reloads it.
 */
package com.alrevik.ekitapyurdu.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import app.remote.ErrorResult;
import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.settings.Screens;
import com.alrevik.ekitapyurdu.ui.main.statistics.StatisticsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Statistics: the summary and the time chart show what the stand-in computed from its reading times. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * Parses the body of a v1 endpoint and returns its result object; Screens.get adds the stored
     * bearer token for v1 paths.
     */
    private static JsonObject result(ServerStandIn server, String path) throws Exception {
        return JsonParser.parseString(Screens.get(server, "v1/" + path)).getAsJsonObject().getAsJsonObject("result");
    }

    private static String text(Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The chart's rows ("label: minutes dk") as the stand-in's x and y give them. */
    private static String chart(Activity main, JsonObject expected) {
        StringBuilder rows = new StringBuilder();
        JsonArray x = expected.getAsJsonArray("x"), y = expected.getAsJsonArray("y");
        // x and y are read pairwise by index, so y must be at least as long as x; x [A, B] with y
        // [12, 0] gives the rows "A: 12 m" and "B: 0 m", each ended by a newline, where m is the
        // R.string.min text.
        for (int i = 0; i < x.size(); i++) rows.append(x.get(i).getAsString()).append(": ").append(y.get(i).getAsInt()).append(' ').append(main.getString(R.string.min)).append('\n');
        return rows.toString();
    }

    private static String shownChart(Activity main) {
        StringBuilder rows = new StringBuilder();
        LinearLayout list = main.findViewById(R.id.layout_statistics_detail_rows);
        // Each child of the rows layout is read as a TextView, one row per line, with the same
        // trailing newline chart() writes.
        for (int i = 0; i < list.getChildCount(); i++) rows.append(((TextView) list.getChildAt(i)).getText()).append('\n');
        return rows.toString();
    }

    @Test
    public void summaryAndTimeChartShowTheServersNumbers() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            Screens.settings(main).binding.textStatistics.performClick();
            // Waits until the summary view has been inflated; ids are looked up on the whole
            // activity, not on the fragment.
            assertTrue(AppStart.waitFor(() -> main.findViewById(R.id.text_today_time) != null));
            JsonObject summary = result(server, "settings/statistics");
            // This month's time must equal the first entry of the monthly graph's times, compared
            // as text.
            assertEquals(summary.getAsJsonObject("monthlyBookTimeGraph").getAsJsonArray("times").get(0).getAsString(), text(main, R.id.text_this_month_time));
            assertEquals(summary.get("todayBookTime").getAsString(), text(main, R.id.text_today_time));
            assertEquals(summary.get("monthOpenBookCount").getAsString(), text(main, R.id.text_this_month_book_count));

            ((ViewPager2) main.findViewById(R.id.view_pager_statistics)).setCurrentItem(1, false);
            // Page 1 of the pager holds the time chart; type 0 is the series expected for the
            // period shown first, and type 2 the one expected after the year button is chosen.
            String week = chart(main, result(server, "settings/statisticstimechart?type=0"));
            // The rows layout exists only once page 1 has been created, so its absence is checked
            // before it is read.
            assertTrue(AppStart.waitFor(() -> main.findViewById(R.id.layout_statistics_detail_rows) != null && shownChart(main).equals(week)));
            ((RadioGroup) main.findViewById(R.id.radio_group_statistics_period)).check(R.id.radio_statistics_year);
            String year = chart(main, result(server, "settings/statisticstimechart?type=2"));
            assertTrue(shownChart(main), AppStart.waitFor(() -> shownChart(main).equals(year)));
        }
    }

    @Test
    public void retryAfterAnErrorLoadsTheSummary() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            Screens.settings(main).binding.textStatistics.performClick();
            AppStart.waitFor(() -> Screens.shown(main) instanceof StatisticsFragment);
            StatisticsFragment fragment = (StatisticsFragment) Screens.shown(main);
            AppStart.waitFor(() -> main.findViewById(R.id.text_today_time) != null);
            // Setting an ErrorResult on summaryLive directly, after the first load finished,
            // drives the fragment's error branch without making the server fail; the retry group
            // must become visible at once.
            fragment.viewModel.getValue().summaryLive.setValue(new ErrorResult("İnternet bağlantınızı lütfen kontrol edin."));
            assertEquals(View.VISIBLE, main.findViewById(R.id.group_retry_statistics).getVisibility());

            main.findViewById(R.id.btn_retry_statistics).performClick();
            // Retry must request the summary again, hide the retry group and then show the
            // server's today time.
            assertTrue(AppStart.waitFor(() -> main.findViewById(R.id.group_retry_statistics).getVisibility() == View.GONE));
            assertEquals(result(server, "settings/statistics").get("todayBookTime").getAsString(), text(main, R.id.text_today_time));
        }
    }
}
