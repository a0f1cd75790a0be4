/*
 * Handles the add-note sheet's buttons by kind, reading the note text and colour from the sheet
 * and the host from its listener field. Saving and deleting both call the host's
 * saveHighlightNote; a delete sends an empty note. Every button then dismisses the sheet, so it
 * closes even when no host is set.
 */
package notes;

import android.view.View;
import android.widget.EditText;

import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ui.reader.add_note.AddNoteBottomSheetFragment;

/**
 * The buttons of the reader's add-note sheet: kind 0 saves the typed note with the chosen colour, 1
 * closes the sheet, 2 deletes the note (saves it empty, keeping the colour). The note goes to the
 * sheet's host, the ReaderActivity.
 */
public final class AddNoteClickListener implements View.OnClickListener {
    public final int kind;
    public final AddNoteBottomSheetFragment fragment;

    public AddNoteClickListener(AddNoteBottomSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AddNoteBottomSheetFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                EditText editText = fragment.binding.editTextNote.getEditText();
                // Without an inner EditText the note is saved as empty, which has the same effect
                // as a delete.
                String note = editText != null ? editText.getText().toString() : "";
                // With no host the note is dropped, yet the sheet still closes below.
                if (fragment.listener != null) {
                    ((ReaderActivity) fragment.listener).saveHighlightNote(fragment.color, note);
                }
                // The text is read before dismiss, while the sheet's view still exists.
                fragment.dismiss();
                return;
            }
            case 2:
                if (fragment.listener != null) {
                    ((ReaderActivity) fragment.listener).saveHighlightNote(fragment.color, "");
                }
                fragment.dismiss();
                return;
            // Kind 1 and any unknown kind only close the sheet.
            default:
                fragment.dismiss();
        }
    }
}
