/*
 * Turns a chart axis value into a label taken from the detail fragment's chartEntries list.
 */
package statistics;

import androidx.fragment.app.Fragment;

import com.alrevik.ekitapyurdu.ui.main.statistics.statistics_detail.StatisticsDetailFragment;

import charts.LabelFormatter;

public final class StatisticsAxisFormatter extends LabelFormatter {

    /**
     * Must be a StatisticsDetailFragment, since every format call casts it to one.
     */
    public final Fragment fragment;

    public StatisticsAxisFormatter(Fragment f) {
        this.fragment = f;
    }

    @Override
    public final String getFormattedValue(float value) {
        // The value is truncated to an index: with three entries, 2.7 shows entry 2, while 3 or
        // -0.5 show an empty label.
        return ((StatisticsDetailFragment) fragment).chartEntries.size()-1 >= (int) value && !(value < 0) ? ((StatisticsDetailFragment) fragment).chartEntries.get((int) value) : "";
    }
}
