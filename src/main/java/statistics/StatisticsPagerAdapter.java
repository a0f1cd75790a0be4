/*
 * Supplies the two pages of a statistics ViewPager2 from one StatisticsResponse. Page 0 is a
 * StatisticsStatFragment whose summary values are copied as strings into its argument Bundle.
 * Every other position yields a new StatisticsDetailFragment. The response is held for the
 * adapter's life and is read each time page 0 is created.
 */
package statistics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alrevik.ekitapyurdu.network.model.LongestTimeData;
import com.alrevik.ekitapyurdu.network.model.StatisticsResponse;
import com.alrevik.ekitapyurdu.ui.main.statistics.StatisticsFragment;
import com.alrevik.ekitapyurdu.ui.main.statistics.statistics_detail.StatisticsDetailFragment;
import com.alrevik.ekitapyurdu.ui.main.statistics.statistics_stat.StatisticsStatFragment;

import runtime.CollectionUtilsKt;
import runtime.Intrinsics;

public final class StatisticsPagerAdapter extends FragmentStateAdapter {
    public final StatisticsResponse data;

    public StatisticsPagerAdapter(StatisticsFragment fragment, StatisticsResponse data) {
        super(fragment);
        Intrinsics.p("data", data);
        this.data = data;
    }

    @Override
    public final int getItemCount() {
        // Fixed at two, so createFragment is only asked for positions 0 and 1.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;
        switch(position) {
            case 0:
                // read only for its class-initialization side effect
                int companion = StatisticsStatFragment.$r8$clinit;
                StatisticsResponse response = this.data;
                Intrinsics.p("data", response);
                fragment = new StatisticsStatFragment();
                Bundle bundle = new Bundle();
                // String.valueOf stores the text "null" if firstOrNull yields null, so the stat
                // page receives a string either way.
                bundle.putString("this_month_time", String.valueOf(CollectionUtilsKt.firstOrNull(response.getMonthlyBookTimeGraph().getTimes())));
                bundle.putString("today_time", String.valueOf(response.getTodayBookTime()));
                bundle.putString("month_open_count", String.valueOf(response.getMonthOpenBookCount()));
                LongestTimeData longestTimeData = (LongestTimeData) CollectionUtilsKt.firstOrNull(response.getMonthLongestTimeBookNameAndTime());
                String mostReadMonth;
                // Only the first longest-time entry is used: a total time of 42 is stored as "42",
                // and a missing entry stores "-".
                if (longestTimeData == null || (mostReadMonth = Integer.valueOf(longestTimeData.getTotalTime()).toString()) == null) {
                    mostReadMonth = "-";
                }
                bundle.putString("most_read_book", mostReadMonth);
                longestTimeData = (LongestTimeData) CollectionUtilsKt.firstOrNull(response.getMonthLongestTimeBookNameAndTime());
                // Read again from the same list; with no entry the URL key holds null.
                bundle.putString("book_image_url", longestTimeData != null ? longestTimeData.getCoverUrl() : null);
                fragment.setArguments(bundle);
                return fragment;
            case 1:
            default:
                return new StatisticsDetailFragment();
        }
    }
}
