/*
 * A bottom sheet for viewing and editing the note and color of one highlight. It reads the
 * selected item through the view model's sectionHandler. Only when that item is a
 * HighlightResponse does it fill in the chosen text, the note field, the color swatch and the
 * matching radio button, then attach the color-group, close, OK and delete listeners. The OK and
 * delete listeners get the same highlight and fragment and differ only by code 0 or 1.
 * onDestroyView removes the color listener and releases the binding.
 */
package com.alrevik.ekitapyurdu.ui.main.contents.add_note

import ui.note.AddNoteCheckedChangeListener
import dialog.AddNoteShowListener
import ui.note.NoteSubmitClickListener as BookDetailClickListener
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.ui.binding.AddNoteSheetBinding
import app.click.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.HighlightResponse
import com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel
import com.alrevik.ekitapyurdu.ui.main.viewmodel.sectionHandler
import dagger.hilt.android.AndroidEntryPoint
import app.goal.ui.AppInitializer

@AndroidEntryPoint
class MainAddNoteFragment : Hilt_MainAddNoteFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; every use force-unwraps it, so it may only
     * be read between those two calls.
     */
    @JvmField
    var binding: AddNoteSheetBinding? = null
    val viewModel: MainContentsViewModel by activityViewModels()
    @JvmField
    var selectedColor = INITIAL_COLOR

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddNoteSheetBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before binding is nulled on the next lines, since it goes through binding.
        binding!!.colorGroup.setOnCheckedChangeListener(null)
        selectedColor = 0
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Attaches the show listener to the dialog as it is created, before it is first shown.
            setOnShowListener(AddNoteShowListener(this@MainAddNoteFragment, 0))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null handler or item leaves the sheet empty with no listeners attached; a non-null
        // item of another type makes this cast throw ClassCastException.
        val highlight = (viewModel.sectionHandler)?.item as HighlightResponse?
        highlight?.let {
            binding!!.chosenText.text = highlight.text
            binding!!.editNoteLayout.editText?.setText(highlight.note)
            // The delete button appears only when a note exists; for a highlight with an empty
            // note, only OK and close are usable.
            binding!!.deleteButton.visibility =
                if (highlight.note.isEmpty()) View.GONE else View.VISIBLE

            selectedColor = it.color

            // Color 0 falls back to colorBlueTransparent; any other value is mapped to a resource
            // by AppInitializer.getHighlightColorRes.
            if(highlight.color!=0)
            {
                val colorHex = AppInitializer.getHighlightColorRes(highlight.color)
                binding!!.highlightColor.setBackgroundColor(ContextCompat.getColor(requireContext(), colorHex))

            }
            else {
                binding!!.highlightColor.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBlueTransparent))
            }
            // Values 1, 2 and 3 check blue, yellow and red; 0 or any other value leaves the radios
            // as inflated.
            when (selectedColor) {
                1 -> binding!!.blueRadio.isChecked = true
                2 -> binding!!.yellowRadio.isChecked = true
                3 -> binding!!.redRadio.isChecked = true
            }

            // Set after the radio is checked above, so that programmatic check is not passed to
            // the listener.
            binding!!.colorGroup.setOnCheckedChangeListener(
                AddNoteCheckedChangeListener(
                    this,
                    0
                )
            )
            binding!!.closeText.setOnClickListener(ActionClickListener(11, this))
            binding!!.okText.setOnClickListener(BookDetailClickListener(highlight, this, 0))
            binding!!.deleteButton.setOnClickListener(
                BookDetailClickListener(
                    highlight,
                    this,
                    1
                )
            )
        }
    }

    companion object {
        const val INITIAL_COLOR = 0
    }
}
