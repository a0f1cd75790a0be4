/*
 * Shows the book's table of contents in a dialog fragment whose content is a bottom sheet.
 * onCreateView checks the three required child views and builds the binding, a non-cancelable
 * loading dialog, and an adapter that reports back to this fragment as its ContentsListener. It
 * also observes three states of the activity-scoped ReaderActivityViewModel. onViewCreated stores
 * the host activity, onResume expands the sheet, and onDismiss uses the host to unlock orientation
 * and hide the selection box. onDestroyView releases the dialog, adapter, host and binding in that
 * order.
 */
package com.alrevik.ekitapyurdu.ui.reader.contents

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import binding.FragmentContentsBinding
import callback.ContentsCallback as ContentsListener
import app.bookdetail.UiStateObserver as BrightnessStateObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ReaderActivity
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel
import reader.contents.ContentsScroller
import reader.contents.ContentsObserver as ContentsStateObserver
import reader.contents.ContentsAdapter as TableOfContentsAdapter
import dagger.hilt.android.AndroidEntryPoint
import dialog.AddNoteShowListener
import util.DimensionUtils
import listener.OnTableOfContentsLoadedListener
import views.Navigation

/**
 * A dialog fragment that shows the table of contents of the book being read
 * in a bottom sheet. It is a Hilt-enabled fragment.
 */
@AndroidEntryPoint
class ContentsFragment : Hilt_ContentsFragment(), ContentsListener {

    /**
     * Assigned in onCreateView and cleared in onDestroyView. onResume and onDestroyView read it
     * with binding!!, so they must run while the view exists.
     */
    var binding: FragmentContentsBinding? = null

    private var adapter: TableOfContentsAdapter? = null
    /**
     * Read-only view of the private adapter, so outside code can use it but cannot replace it.
     */
    val contentsAdapter: TableOfContentsAdapter? get() = adapter

    val viewModel: ReaderActivityViewModel by activityViewModels()

    /**
     * Null before onViewCreated and after onDestroyView, which is why onDismiss reaches it only
     * through a null check.
     */
    private var host: OnTableOfContentsLoadedListener? = null
    @JvmField var loadingDialog: Dialog? = null

    /**
     * Inflates the layout, creates the loading dialog and the list adapter,
     * and observes the reader state.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent, so layout parameters declared on the root element
        // are not applied.
        val view = inflater.inflate(R.layout.fragment_contents, null, false)
        // Every child view is required; the id of the first missing one is reported below.
        var id = R.id.contents_bottom_sheet
        // Uses the same pattern as the lookups below: id records the view being searched, and the
        // first null result ends up in the exception message.
        val bottomSheet = Navigation.findChildViewById(view, R.id.contents_bottom_sheet) as ConstraintLayout?
        if (bottomSheet != null) {
            id = R.id.drawer_contents_recycler_view
            val recyclerView = Navigation.findChildViewById(view, R.id.drawer_contents_recycler_view) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.view_decor
                val decor: View? = Navigation.findChildViewById(view, R.id.view_decor)
                if (decor != null) {
                    binding = FragmentContentsBinding(view as CoordinatorLayout, bottomSheet, recyclerView, decor, 2)

                    // setCancelable(false) stops the back key and outside taps from closing this
                    // dialog; only code such as onDestroyView can cancel it. The transparent
                    // window background lets only the inflated layout show.
                    loadingDialog = Dialog(requireContext()).apply {
                        val contentView = LayoutInflater.from(requireContext())
                            .inflate(R.layout.layout_loading_dialog, null)
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        setContentView(contentView)
                        setCancelable(false)
                    }

                    adapter = TableOfContentsAdapter(this)

                    (binding!!.deleteText as RecyclerView).setHasFixedSize(true)
                    (binding!!.deleteText as RecyclerView).adapter = adapter

                    // One scroller is created per view and handed only to the brightness observer.
                    val scroller = ContentsScroller(requireContext())

                    // All three observers are bound to viewLifecycleOwner and are removed when the
                    // view is destroyed.
                    viewModel.nightModeState.observe(viewLifecycleOwner, ContentsStateObserver(this, 0))
                    viewModel.brightnessState.observe(viewLifecycleOwner, BrightnessStateObserver(scroller, this, 1))
                    viewModel.themeState.observe(viewLifecycleOwner, ContentsStateObserver(this, 1))

                    return binding!!.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Cancels the loading dialog and clears the adapter, the host and the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is cancelled before its reference is dropped, so an open dialog does not stay
        // on screen after the view is gone.
        loadingDialog?.cancel()
        loadingDialog = null
        (binding!!.deleteText as RecyclerView).adapter = null
        adapter = null
        host = null
        binding = null
    }

    /**
     * Expands the bottom sheet each time the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()

        // BottomSheetBehavior.from throws if the sheet view's layout params do not carry a
        // BottomSheetBehavior inside a CoordinatorLayout. Setting STATE_EXPANDED on every resume
        // reopens the sheet fully.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding!!.contentsBottomSheet as ConstraintLayout)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Keeps the host activity as [OnTableOfContentsLoadedListener] in the `host` property.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws a ClassCastException if the host activity does not implement
        // OnTableOfContentsLoadedListener.
        host = requireActivity() as OnTableOfContentsLoadedListener
    }

    /**
     * Unlocks the orientation and hides the selection box of the reader before
     * the dialog is dismissed.
     */
    override fun onDismiss(di: DialogInterface) {
        host?.let {
            // The host must also be a ReaderActivity, or this cast throws. If the view was already
            // destroyed, host is null and this block is skipped.
            val activity = it as ReaderActivity
            activity.setOrientationLocked(false)
            activity.hideSelectionBox()
        }
        DimensionUtils.release(this)
        super.onDismiss(di)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener is set on the dialog the superclass creates, before that dialog is
        // returned and shown.
        dialog.setOnShowListener(AddNoteShowListener(this, 2))
        return dialog
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
