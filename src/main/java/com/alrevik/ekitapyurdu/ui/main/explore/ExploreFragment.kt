/*
 * Builds the explore screen by hand: it inflates the layout, looks up each view, nests a
 * ContinueReadBinding inside FragmentExploreBinding, and attaches an ExploreAdapter to the
 * RecyclerView. Sections, errors and loading state come from an ExploreViewModel scoped to this
 * fragment. onCreate triggers getLoading once per instance. onViewCreated postpones the enter
 * transition for up to 400 ms, and onLoadFinished releases it. onDestroyView stores the adapter's
 * items and slider positions in the view model before dropping the adapter and binding, so that
 * data outlives the view.
 */
package com.alrevik.ekitapyurdu.ui.main.explore

import android.os.Bundle
import androidx.lifecycle.distinctUntilChanged
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.alrevik.ekitapyurdu.databinding.ContinueReadBinding
import com.alrevik.ekitapyurdu.databinding.FragmentExploreBinding
import app.click.ActionClickListener
import com.google.android.material.button.MaterialButton
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.R.id as ViewIds
import app.explore.state.ExploreAdapter
import app.explore.state.ExploreFragmentObserver
import observers.FragmentObserver
import java.util.concurrent.TimeUnit

class ExploreFragment : Hilt_ExploreFragment() {

    val viewModel: ExploreViewModel by viewModels()
    var binding: FragmentExploreBinding? = null
    var adapter: ExploreAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getLoading()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without a parent; the fragment manager attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.fragment_explore, null, false)
        // The id looked up last names the view that is missing.
        var missingId = ViewIds.btn_retry_explore
        // The outer lookup tracks missingId. A miss returns to this label, and the throw at the
        // end names the missing id.
        run lookup@{
            val retryButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@lookup
            missingId = ViewIds.explore_layout
            val exploreLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@lookup
            missingId = ViewIds.group_retry_explore
            val retryGroup = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@lookup
            missingId = ViewIds.layout_continue_read_container
            val continueReadContainer = ViewBindings.findChildViewById<View>(view, missingId) ?: return@lookup
            // Views inside the continue-read container are reported against the container.
            var missingInnerId = ViewIds.btn_continue_read_close
            run continueRead@{
                val closeButton = ViewBindings.findChildViewById<ImageView>(continueReadContainer, missingInnerId)
                    ?: return@continueRead
                missingInnerId = ViewIds.img_continue_read
                val image = ViewBindings.findChildViewById<ImageView>(continueReadContainer, missingInnerId)
                    ?: return@continueRead
                missingInnerId = ViewIds.txt_continue_read_label
                val label = ViewBindings.findChildViewById<TextView>(continueReadContainer, missingInnerId)
                    ?: return@continueRead
                missingInnerId = ViewIds.txt_continue_read_title
                val title = ViewBindings.findChildViewById<TextView>(continueReadContainer, missingInnerId)
                    ?: return@continueRead
                // The container must be a ConstraintLayout, or this cast throws.
                val continueRead = ContinueReadBinding(
                    continueReadContainer as ConstraintLayout,
                    closeButton,
                    image,
                    label,
                    title,
                    8
                )
                // These outer lookups sit inside the inner block but return to the outer label.
                // For example, a missing recycler_explore is reported by the last throw, not by
                // the container throw.
                missingId = ViewIds.progress_bar_explore
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@lookup
                missingId = ViewIds.recycler_explore
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@lookup
                missingId = ViewIds.text_view_error_explore
                val errorText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup
                // The root must be a ConstraintLayout, or this cast throws.
                binding = FragmentExploreBinding(
                    view as ConstraintLayout,
                    retryButton,
                    exploreLayout,
                    retryGroup,
                    continueRead,
                    progressBar,
                    recyclerView,
                    errorText,
                    1
                )
                adapter = ExploreAdapter()
                adapter!!.setMode(2)
                // This has to come before the adapter is attached. RecyclerView registers an
                // observer on attach, and setHasStableIds throws once the adapter has observers.
                adapter?.setHasStableIds(true)
                (binding!!.underTextView as RecyclerView).setItemViewCacheSize(10)
                (binding!!.underTextView as RecyclerView).adapter = adapter
                // distinctUntilChanged skips a value equal to the previous one, so re-emitting the
                // same sections does not reach the observer. The first value is always delivered.
                viewModel.sectionsLiveData.distinctUntilChanged()
                    .observe(viewLifecycleOwner, FragmentObserver(14, ExploreFragmentObserver(this, 0)))
                viewModel.errorLiveData.distinctUntilChanged()
                    .observe(viewLifecycleOwner, FragmentObserver(14, ExploreFragmentObserver(this, 1)))
                (binding!!.chapterText as MaterialButton).setOnClickListener(ActionClickListener(17, this))
                // Loading is not filtered, so every emission reaches the observer, including
                // repeats.
                viewModel.loadingLiveData
                    .observe(viewLifecycleOwner, FragmentObserver(14, ExploreFragmentObserver(this, 2)))
                // Reached only when every outer and inner view was found.
                return binding!!.root
            }
            // Only a missing view inside the continue-read container lands here.
            throw NullPointerException(
                "Missing required view with ID: " + continueReadContainer.resources.getResourceName(missingInnerId)
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Both copies must happen before adapter is cleared. A null adapter or null property
        // leaves the view model's value unchanged.
        adapter?.items?.run { viewModel.items = this }
        adapter?.sliderPositions?.run { viewModel.sectionItems = this }
        (binding!!.underTextView as RecyclerView).adapter = null
        // After this the fragment holds no view references until onCreateView runs again.
        adapter = null
        binding = null
    }

    /** Sections arrived (or failed): the postponed enter transition may run. */
    fun onLoadFinished() = startPostponedEnterTransition()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs after onCreateView has returned the view. The transition starts when
        // onLoadFinished is called or after 400 ms, whichever comes first.
        postponeEnterTransition(400, TimeUnit.MILLISECONDS)
    }
}
