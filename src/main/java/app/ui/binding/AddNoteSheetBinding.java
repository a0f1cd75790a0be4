/*
 * Holds typed references to the views of the add-note bottom sheet so callers can reach them
 * without repeated lookups. inflate builds the view tree detached from any parent and looks up
 * each required child in a fixed order. It stops at the first one that is absent and hands the
 * whole set to the constructor only when every lookup succeeds. The fields are final, so one
 * instance always describes the same tree, and getRoot returns its CoordinatorLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.alrevik.ekitapyurdu.R;

import androidx.viewbinding.ViewBinding;
import util.ViewLookup;

public final class AddNoteSheetBinding implements ViewBinding {
  public final TextView addNoteClose;

  public final TextView addNoteOk;

  public final Button btnDeleteNote;

  public final TextView choosenText;

  public final TextInputLayout editTextNote;

  public final ConstraintLayout noteBottomSheet;

  public final RadioButton radioButtonNoteColorBlue;

  public final RadioButton radioButtonNoteColorRed;

  public final RadioButton radioButtonNoteColorYellow;

  public final RadioGroup radioGroupHighlightColors;

  public final CoordinatorLayout root;

  /**
   * Holds the view whose ID is note_highlight_color; the field name and the ID differ.
   */
  public final View tabIndicator;

  /**
   * The parameter order differs from the field declaration order: tabIndicator comes right after
   * noteBottomSheet and before the three radio buttons. Callers passing arguments by position must
   * follow this list.
   */
  public AddNoteSheetBinding(CoordinatorLayout root, TextView addNoteClose, TextView addNoteOk,
      Button btnDeleteNote, TextView choosenText, TextInputLayout editTextNote, ConstraintLayout noteBottomSheet,
      View tabIndicator, RadioButton radioButtonNoteColorBlue, RadioButton radioButtonNoteColorRed,
      RadioButton radioButtonNoteColorYellow, RadioGroup radioGroupHighlightColors) {
    this.root = root;
    this.addNoteClose = addNoteClose;
    this.addNoteOk = addNoteOk;
    this.btnDeleteNote = btnDeleteNote;
    this.choosenText = choosenText;
    this.editTextNote = editTextNote;
    this.noteBottomSheet = noteBottomSheet;
    this.tabIndicator = tabIndicator;
    this.radioButtonNoteColorBlue = radioButtonNoteColorBlue;
    this.radioButtonNoteColorRed = radioButtonNoteColorRed;
    this.radioButtonNoteColorYellow = radioButtonNoteColorYellow;
    this.radioGroupHighlightColors = radioGroupHighlightColors;
  }

  public static AddNoteSheetBinding inflate(LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root has no parent layout params
    // and stays unattached until the caller places it.
    View view = inflater.inflate(R.layout.fragment_add_note_bottom_sheet, null, false);
    // id is set to the ID about to be looked up before each lookup, so when a lookup returns null
    // the exception below names that exact view. For example, if add_note_ok is absent, id already
    // holds R.id.add_note_ok when the chain falls through.
    int id = R.id.add_note_close;
    TextView addNoteClose = (TextView) ViewLookup.findChildViewById(view, R.id.add_note_close);
    if (addNoteClose != null) {
      id = R.id.add_note_ok;
      TextView addNoteOk = (TextView) ViewLookup.findChildViewById(view, R.id.add_note_ok);
      if (addNoteOk != null) {
        id = R.id.btn_delete_note;
        Button btnDeleteNote = (Button) ViewLookup.findChildViewById(view, R.id.btn_delete_note);
        if (btnDeleteNote != null) {
          id = R.id.choosen_text;
          TextView choosenText = (TextView) ViewLookup.findChildViewById(view, R.id.choosen_text);
          if (choosenText != null) {
            id = R.id.edit_scroll_view;
            // The edit scroll view is checked for presence only and stored in no field, so a
            // layout without it still fails here.
            if ((ScrollView) ViewLookup.findChildViewById(view, R.id.edit_scroll_view) != null) {
              id = R.id.edit_text_note;
              TextInputLayout editTextNote = (TextInputLayout) ViewLookup.findChildViewById(view, R.id.edit_text_note);
              if (editTextNote != null) {
                id = R.id.note_bottom_sheet;
                ConstraintLayout noteBottomSheet = (ConstraintLayout) ViewLookup.findChildViewById(view,
                    R.id.note_bottom_sheet);
                if (noteBottomSheet != null) {
                  id = R.id.note_highlight_color;
                  View tabIndicator = ViewLookup.findChildViewById(view, R.id.note_highlight_color);
                  if (tabIndicator != null) {
                    id = R.id.radio_button_note_color_blue;
                    RadioButton radioButtonNoteColorBlue = (RadioButton) ViewLookup.findChildViewById(view,
                        R.id.radio_button_note_color_blue);
                    if (radioButtonNoteColorBlue != null) {
                      id = R.id.radio_button_note_color_red;
                      RadioButton radioButtonNoteColorRed = (RadioButton) ViewLookup.findChildViewById(view,
                          R.id.radio_button_note_color_red);
                      if (radioButtonNoteColorRed != null) {
                        id = R.id.radio_button_note_color_yellow;
                        RadioButton radioButtonNoteColorYellow = (RadioButton) ViewLookup.findChildViewById(view,
                            R.id.radio_button_note_color_yellow);
                        if (radioButtonNoteColorYellow != null) {
                          id = R.id.radio_group_highlight_colors;
                          RadioGroup radioGroupHighlightColors = (RadioGroup) ViewLookup.findChildViewById(view,
                              R.id.radio_group_highlight_colors);
                          if (radioGroupHighlightColors != null) {
                            // The root is cast to CoordinatorLayout, so a layout with another root
                            // type ends in a ClassCastException rather than the missing-view
                            // exception.
                            return new AddNoteSheetBinding((CoordinatorLayout) view, addNoteClose, addNoteOk,
                                btnDeleteNote, choosenText, editTextNote, noteBottomSheet, tabIndicator,
                                radioButtonNoteColorBlue, radioButtonNoteColorRed, radioButtonNoteColorYellow,
                                radioGroupHighlightColors);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. getResourceName turns the numeric ID into its
    // readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }
}
