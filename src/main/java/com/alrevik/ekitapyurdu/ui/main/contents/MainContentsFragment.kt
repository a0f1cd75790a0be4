/*
 * Builds a tabbed contents screen for one book. onViewCreated looks up four required child views,
 * wraps them in a binding, fills a ViewPager2 with four page fragments that all receive the same
 * book_id, and links the pager to a TabLayout through a mediator. It also builds a focusable color
 * popup whose four buttons, like the image that opens it, use ContentsMenuClickListener with
 * different codes. It wires the search view to ContentsTabItem and restores the last query from
 * the activity-scoped view model. onDestroyView hides the keyboard, detaches the mediator,
 * unregisters the page callback and drops the popup and binding.
 */
package com.alrevik.ekitapyurdu.ui.main.contents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.c_2
import androidx.viewpager2.widget.ViewPager2
import bindings.BookDetailFragmentBinding
import callback.SubscriptionCallback
import com.google.android.material.tabs.TabLayout
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.contents.bookmark.MainBookmarksFragment
import com.alrevik.ekitapyurdu.ui.main.contents.highlight.MainHighlightsFragment
import com.alrevik.ekitapyurdu.ui.main.contents.note.MainNotesFragment
import com.alrevik.ekitapyurdu.ui.main.contents.whole.SyviDorFragment
import com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.contents.ContentsMenuClickListener
import app.contents.ContentsPagerAdapter
import app.contents.ContentsTabItem
import app.contents.MainContentsFragmentArgs
import com.google.android.material.tabs.TabLayoutMediator as BookShelfTabMediator
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class MainContentsFragment : Hilt_MainContentsFragment(0) {

    /**
     * Scoped to the activity, so queryState and limitLive outlive this view and are shared with
     * any other fragment that uses activityViewModels.
     */
    val viewModel: MainContentsViewModel by activityViewModels()
    private var selectedTab: Int = 0
    private val args: MainContentsFragmentArgs by navArgs()
    private var _binding: BookDetailFragmentBinding? = null

    /**
     * Non-null only from onViewCreated until the end of onDestroyView; reading it outside that
     * window throws NullPointerException.
     */
    val binding get() = _binding!!
    private var pagerAdapter: ContentsPagerAdapter? = null
    private var tabMediator: BookShelfTabMediator? = null
    /**
     * Built once per fragment instance but registered in each onViewCreated; the same object must
     * be passed to unregister in onDestroyView.
     */
    private val pageChangeCallback = c_2(3, this)
    /**
     * Exposed as a plain field; it is set in onViewCreated and nulled in onDestroyView, so it is
     * null outside the view's lifetime.
     */
    @JvmField
    var colorPopup: PopupWindow? = null

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        // Holds the enter transition for at most 400 ms; startPostponedEnterTransition at the end
        // releases it sooner once setup is done.
        postponeEnterTransition(400, TimeUnit.MILLISECONDS)

        // Each required child is looked up by ID, and a missing one fails fast with an exception
        // naming the resource before any listener is attached.
        val colorSelectionPicker =
            ViewBindings.findChildViewById<ImageView>(view, R.id.image_colors_main_contents)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.image_colors_main_contents)
                )
        val searchView =
            ViewBindings.findChildViewById<SearchView>(view, R.id.search_view_main_contents)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.search_view_main_contents)
                )
        val tabLayout =
            ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout_main_contents)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tab_layout_main_contents)
                )
        val viewPager =
            ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager_main_contents)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.view_pager_main_contents)
                )
        // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
        _binding = BookDetailFragmentBinding(
            parent = view as ConstraintLayout,
            imageColorsMainContents = colorSelectionPicker,
            searchViewMainContents = searchView,
            tabLayoutMainContents = tabLayout,
            viewPagerMainContents = viewPager,
        )

        // All four pages get the same book_id from the navigation args, so every tab shows data
        // for the one book.
        val wholeFragment = SyviDorFragment().apply {
            arguments = bundleOf("book_id" to args.bookId)
        }
        val highlightsFragment = MainHighlightsFragment().apply { arguments = bundleOf("book_id" to args.bookId) }
        val notesFragment = MainNotesFragment().apply { arguments = bundleOf("book_id" to args.bookId) }
        val bookmarksFragment = MainBookmarksFragment().apply { arguments = bundleOf("book_id" to args.bookId) }
        pagerAdapter = ContentsPagerAdapter(this, wholeFragment, highlightsFragment, notesFragment, bookmarksFragment)
        viewPager.adapter = pagerAdapter
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // attach() must come after the adapter is set on the pager, because TabLayoutMediator
        // throws IllegalStateException when it attaches to a ViewPager2 without an adapter.
        tabMediator = BookShelfTabMediator(
            tabLayout, viewPager, SubscriptionCallback(19, this)
        ).apply { attach() }

        // Inflated with a null parent because the view lives in a PopupWindow, not in the
        // fragment's view tree.
        val popupView =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_color_picker, null)
        val imageColorAll =
            ViewBindings.findChildViewById<ImageButton>(popupView, R.id.image_color_all)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + popupView.resources.getResourceName(R.id.image_color_all)
                )
        val imageColorBlue =
            ViewBindings.findChildViewById<ImageButton>(popupView, R.id.image_color_blue)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + popupView.resources.getResourceName(R.id.image_color_blue)
                )
        val imageColorRed =
            ViewBindings.findChildViewById<ImageButton>(popupView, R.id.image_color_red)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + popupView.resources.getResourceName(R.id.image_color_red)
                )
        val imageColorYellow =
            ViewBindings.findChildViewById<ImageButton>(popupView, R.id.image_color_yellow)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + popupView.resources.getResourceName(R.id.image_color_yellow)
                )

        colorPopup = PopupWindow(
            popupView as LinearLayout,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            isOutsideTouchable = true
            isFocusable = true
            elevation = 6f
            setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.selection_box_bg))
        }
        // Color picker buttons and the button that opens the picker
        imageColorAll.setOnClickListener(ContentsMenuClickListener(this, 1))
        imageColorBlue.setOnClickListener(ContentsMenuClickListener(this, 2))
        imageColorRed.setOnClickListener(ContentsMenuClickListener(this, 4))
        imageColorYellow.setOnClickListener(ContentsMenuClickListener(this, 3))

        // The opener image uses code 0, while the four color buttons above use codes 1 to 4.
        colorSelectionPicker.setOnClickListener(ContentsMenuClickListener(this, 0))


        searchView.setOnQueryTextListener(ContentsTabItem(0, this))
        // Refills the box from the view model; passing false means the restored text is not
        // submitted as a query.
        searchView.setQuery(viewModel.queryState.value as String, false)
        startPostponedEnterTransition()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is activity-scoped, so the 999 written here is what limitLive observers
        // see after this screen's view is gone.
        viewModel.limitLive.value = 999
        val inputMethod =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Reads binding, so this must run before _binding is cleared at the end of the method.
        inputMethod.hideSoftInputFromWindow(binding.root.windowToken, 0)

        pagerAdapter = null
        // The mediator is detached before the binding is dropped, so it stops reacting to the
        // pager and adapter.
        tabMediator?.detach()
        tabMediator = null
        // Needs the same callback instance registered in onViewCreated; otherwise the pager keeps
        // a reference to it.
        binding.viewPagerMainContents.unregisterOnPageChangeCallback(pageChangeCallback)
        colorPopup = null
        _binding = null
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
