/*
 * Handles the buttons on the add-note sheet for a single highlight. Kind 0 saves the typed note,
 * and any other kind clears the note. Both paths write the sheet's selected colour onto the
 * highlight. They then pass an UpdateHighlightsCoroutine for the view model's selected item to
 * i_2.G and close the sheet. The highlight is changed before that hand-off and before dismissal.
 */
package ui.note;

import android.view.View;
import androidx.lifecycle.ViewModelKt;
import android.widget.EditText;

import app.contents.RecyclerItemWrapper;
import app.datatasks.UpdateHighlightsCoroutine;
import app.ui.binding.AddNoteSheetBinding;

import com.alrevik.ekitapyurdu.network.model.HighlightResponse;
import com.alrevik.ekitapyurdu.ui.main.contents.add_note.MainAddNoteFragment;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel;

import yc.i_2;

public final class NoteSubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final HighlightResponse item;
    public final MainAddNoteFragment fragment;

    public NoteSubmitClickListener(HighlightResponse highlightResponse, MainAddNoteFragment mainAddNoteFragment, int i) {
        this.kind = i;
        this.item = highlightResponse;
        this.fragment = mainAddNoteFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HighlightResponse highlightResponse = this.item;
                MainAddNoteFragment mainAddNoteFragment = this.fragment;
                int i = MainAddNoteFragment.INITIAL_COLOR;
                AddNoteSheetBinding addNoteSheetBinding = mainAddNoteFragment.binding;
                EditText editText = addNoteSheetBinding.editTextNote.getEditText();
                // isNote is true only when the stored note text is non-empty, so saving an empty
                // field marks the highlight as having no note.
                highlightResponse.setNote(String.valueOf(editText != null ? editText.getText() : null));
                String note = highlightResponse.getNote();
                highlightResponse.setIsNote(!(note == null || note.length() == 0));
                highlightResponse.setColor(mainAddNoteFragment.selectedColor);
                MainContentsViewModel viewModel = mainAddNoteFragment.getViewModel();
                RecyclerItemWrapper mainContentsItem = mainAddNoteFragment.getViewModel().selectedItem;
                // The view model's scope and a coroutine built from the selected item are passed
                // to i_2.G. The sheet is dismissed right after this call returns.
                i_2.G(ViewModelKt.getViewModelScope(viewModel), null, 0, new UpdateHighlightsCoroutine(viewModel, mainContentsItem, null), 3);
                mainAddNoteFragment.dismiss();
                return;
            default:
                HighlightResponse highlightResponse2 = this.item;
                MainAddNoteFragment mainAddNoteFragment2 = this.fragment;
                int i2 = MainAddNoteFragment.INITIAL_COLOR;
                // The note is set to the empty string and isNote to false. The colour is still
                // taken from the sheet, so clearing a note keeps any colour chosen on the sheet.
                highlightResponse2.setNote("");
                highlightResponse2.setIsNote(false);
                highlightResponse2.setColor(mainAddNoteFragment2.selectedColor);
                MainContentsViewModel viewModel2 = mainAddNoteFragment2.getViewModel();
                RecyclerItemWrapper mainContentsItem2 = mainAddNoteFragment2.getViewModel().selectedItem;
                i_2.G(ViewModelKt.getViewModelScope(viewModel2), null, 0, new UpdateHighlightsCoroutine(viewModel2, mainContentsItem2, null), 3);
                mainAddNoteFragment2.dismiss();
                return;
        }
    }
}
