/*
 * Builds the statistics screen from one observed result. It shows a progress bar while loading, a
 * retry group on error, and on success a two-tab pager over the loaded StatisticsResponse. The
 * load runs in the view model's scope, so it outlives the view. It is only started when no
 * successful result is held yet.
 */
package com.alrevik.ekitapyurdu.ui.main.statistics

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.click.ActionClickListener
import app.datatasks.StatisticsLoader
import app.remote.ErrorResult
import app.remote.LoadingResult
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.StatisticsResponse
import com.alrevik.ekitapyurdu.ui.main.viewmodel.StatisticsViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import statistics.StatisticsPagerAdapter

/**
 * The statistics page (settings/statistics): a summary tab and the reading-time tab, shown once
 * the summary has loaded; a failed load offers a retry (ActionClickListener 28).
 */
class StatisticsFragment : Hilt_StatisticsFragment(0) {
    @JvmField
    val viewModel: Lazy<StatisticsViewModel> = viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progress = view.findViewById<ProgressBar>(R.id.progress_bar_statistics)
        val retryGroup = view.findViewById<Group>(R.id.group_retry_statistics)
        val pager = view.findViewById<ViewPager2>(R.id.view_pager_statistics)
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout_statistics)
        view.findViewById<View>(R.id.btn_retry_statistics).setOnClickListener(ActionClickListener(28, this))

        // The stored value is delivered once the view starts, so a recreated view shows the last
        // result without reloading; a null value hides both progress and retry.
        viewModel.value.summaryLive.observe(viewLifecycleOwner, Observer<Any?> { result ->
            progress.visibility = if (result is LoadingResult) View.VISIBLE else View.GONE
            retryGroup.visibility = if (result is ErrorResult) View.VISIBLE else View.GONE
            if (result is SuccessResult<*>) {
                // Each success delivery sets a fresh adapter and attaches a new mediator; position
                // 0 is labelled summary and every other position time.
                pager.adapter = StatisticsPagerAdapter(this, result.value as StatisticsResponse)
                TabLayoutMediator(tabs, pager) { tab, position ->
                    tab.text = getString(if (position == 0) R.string.statistics_summary else R.string.statistics_time)
                }.attach()
            }
        })
        // Only a SuccessResult skips the load: null on first open, ErrorResult and LoadingResult
        // all launch StatisticsLoader with the view model.
        if (viewModel.value.summaryLive.value !is SuccessResult<*>) {
            viewModel.value.viewModelScope.launch { StatisticsLoader(viewModel.value) }
        }
    }
}
