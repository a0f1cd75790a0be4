/*
 * Shows the reading-time chart as text rows, rebuilt from each successful TimeChartResponse, with
 * a radio group that picks the period. Choosing a period cancels any load in flight and starts
 * StatisticsDetailLoader for that period index in the view model's scope. The observer then
 * refills chartEntries and the rows.
 */
package com.alrevik.ekitapyurdu.ui.main.statistics.statistics_detail

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.datatasks.StatisticsDetailLoader
import app.remote.ErrorResult
import app.remote.LoadingResult
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.TimeChartResponse
import com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsDetailViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import statistics.StatisticsAxisFormatter

/**
 * The reading-time tab (settings/statisticstimechart): minutes read per day of the last week (type
 * 0) or month (1), or per month of the last year (2). No chart library is served here, so each
 * value is a plain row labelled by the chart's axis formatter.
 */
class StatisticsDetailFragment : Hilt_StatisticsDetailFragment(0) {
    val viewModel: StatisticsDetailViewModel by viewModels()

    /** The x labels of the loaded chart; the axis formatter reads them by index. */
    @JvmField
    val chartEntries = ArrayList<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progress = view.findViewById<ProgressBar>(R.id.progress_bar_statistics_detail)
        val rows = view.findViewById<LinearLayout>(R.id.layout_statistics_detail_rows)
        val error = view.findViewById<TextView>(R.id.text_statistics_detail_error)
        val periods = view.findViewById<RadioGroup>(R.id.radio_group_statistics_period)
        val formatter = StatisticsAxisFormatter(this)

        viewModel.statisticsLive.observe(viewLifecycleOwner, Observer<Any?> { result ->
            progress.visibility = if (result is LoadingResult) View.VISIBLE else View.GONE
            error.visibility = if (result is ErrorResult) View.VISIBLE else View.GONE
            if (result is SuccessResult<*>) {
                val chart = result.value as TimeChartResponse
                // The labels are replaced before the rows are built, because each row's label
                // comes from the formatter, which reads this list.
                chartEntries.clear()
                chartEntries.addAll(chart.x.orEmpty())
                rows.removeAllViews()
                // Null x or y lists count as empty; y of [12, 30] gives two rows, labelled by the
                // formatter for 0.0 and 1.0, showing 12 and 30 with the min string.
                chart.y.orEmpty().forEachIndexed { index, minutes ->
                    rows.addView(TextView(requireContext()).apply {
                        text = formatter.getFormattedValue(index.toFloat()) + ": " + minutes + " " + getString(R.string.min)
                    })
                }
            }
        })
        // Checked before the listener is set, so restoring the selection starts no load;
        // selectedPeriod must be 0, 1 or 2 to index periodButtons.
        periods.check(periodButtons[viewModel.selectedPeriod])
        // The checked id maps back to its index, so the month button gives 1; an id not in the
        // list gives -1, which load ignores.
        periods.setOnCheckedChangeListener { _, checkedId -> load(periodButtons.indexOf(checkedId)) }
        // A load starts only while the view model holds no result; later views reuse the chart it
        // already has.
        if (viewModel.statisticsLive.value == null) load(viewModel.selectedPeriod)
    }

    /** The chart's load in flight: a newer period's load ends it, so an earlier answer can't replace the newer chart. */
    private var loading: Job? = null

    private fun load(period: Int) {
        if (period < 0) return
        loading?.cancel()
        loading = viewModel.viewModelScope.launch { StatisticsDetailLoader(viewModel, period) }
    }

    /**
     * Initialised with the instance, so it is ready before onViewCreated reads it even though it
     * is declared below.
     */
    private val periodButtons = listOf(R.id.radio_statistics_week, R.id.radio_statistics_month, R.id.radio_statistics_year)
}
