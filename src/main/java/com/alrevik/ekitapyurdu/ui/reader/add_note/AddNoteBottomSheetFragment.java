/*
 * Bottom sheet for editing the note on a highlighted passage. newInstance packs the text, note,
 * colour and source flag into the arguments, and onCreate reads them back into fields.
 * onViewCreated then fills the text, the note field, the delete button, the colour indicator and
 * the radio choice, and attaches the listeners. onResume expands the sheet. On dismiss, unless the
 * sheet was opened from the saved lists, it unlocks the reader's orientation and hides its
 * selection box through the host activity.
 */
package com.alrevik.ekitapyurdu.ui.reader.add_note;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.AddNoteSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;

import compat.ResourceColors;

import note.AddNoteCallback;
import notes.AddNoteClickListener;

import ui.note.AddNoteCheckedChangeListener;
import dialog.AddNoteShowListener;

import util.DimensionUtils;

public final class AddNoteBottomSheetFragment extends BottomSheetDialogFragment {
   public static final int DEFAULT_COLOR = 0;
   public String chosenText = "";
   public AddNoteSheetBinding binding;
   public String note = "";
   /**
    * Compared with 1, 2 and 3 to pick a radio button, and when nonzero also passed unchanged to
    * setBackgroundColor; 0 selects the default colour.
    */
   public int color;
   public boolean fromSaved;
   /**
    * The host activity, set in onViewCreated and cleared in onDestroyView; onDismiss skips its
    * reader calls while this is null.
    */
   public AddNoteCallback listener;

   /** A sheet for the given highlight text, its note and colour; fromSaved when opened from the saved lists. */
   public static AddNoteBottomSheetFragment newInstance(String chosenText, String note, int color, boolean fromSaved) {
      AddNoteBottomSheetFragment fragment = new AddNoteBottomSheetFragment();
      Bundle args = new Bundle();
      // These keys must match the ones read in onCreate, including the "choosen_text" spelling.
      args.putString("choosen_text", chosenText);
      args.putString("note", note);
      args.putInt("color", color);
      args.putBoolean("is_from_saved", fromSaved);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = getArguments();
      // With no arguments every field keeps its default: empty text and note, colour 0 and
      // fromSaved false.
      if (arguments != null) {
         String value = arguments.getString("choosen_text");
         String result = value;
         // A null or absent string becomes empty, so note.length() in onViewCreated can be called
         // without a null check.
         if (value == null) {
            result = "";
         }
         this.chosenText = result;
         value = arguments.getString("note");
         result = value;
         if (value == null) {
            result = "";
         }
         this.note = result;
         // getInt and getBoolean fall back to 0 and false when the key is absent.
         this.color = arguments.getInt("color");
         this.fromSaved = arguments.getBoolean("is_from_saved");
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = AddNoteSheetBinding.inflate(inflater);
      return this.binding.root;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.listener = null;
      this.binding = null;
   }

   @Override
   public void onResume() {
      super.onResume();
      AddNoteSheetBinding current = this.binding;
      BottomSheetBehavior behavior = BottomSheetBehavior.from(current.noteBottomSheet);
      // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully on every resume instead
      // of at its peek height.
      behavior.setState(3);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // The host activity must implement AddNoteCallback, or this cast throws ClassCastException.
      this.listener = (AddNoteCallback) this.requireActivity();
      AddNoteSheetBinding current = this.binding;
      current.choosenText.setText(this.chosenText);
      current = this.binding;
      // getEditText may return null, so the note text is set only when an edit field exists.
      TextView editText = current.editTextNote.getEditText();
      if (editText != null) {
         editText.setText(this.note);
      }

      current = this.binding;
      View deleteButton = current.btnDeleteNote;
      // The delete button is only shown for an existing note
      deleteButton.setVisibility(this.note.length() == 0 ? View.GONE : View.VISIBLE);

      // Example: colour 0 paints the indicator with colorBlueTransparent; any other value, such as
      // 2, is used as the colour itself.
      if (this.color != 0) {
         current = this.binding;
         current.tabIndicator.setBackgroundColor(this.color);
      } else {
         current = this.binding;
         int defaultColor = ResourceColors.getColor(this.requireContext(), R.color.colorBlueTransparent);
         current.tabIndicator.setBackgroundColor(defaultColor);
      }

      // 1 checks blue, 2 yellow and 3 red; any other value, including 0, leaves the radio buttons
      // as the layout defines them.
      int selected = this.color;
      if (selected != 1) {
         if (selected != 2) {
            if (selected == 3) {
               current = this.binding;
               current.radioButtonNoteColorRed.setChecked(true);
            }
         } else {
            current = this.binding;
            current.radioButtonNoteColorYellow.setChecked(true);
         }
      } else {
         current = this.binding;
         current.radioButtonNoteColorBlue.setChecked(true);
      }

      current = this.binding;
      // The checked-change listener is attached after the initial radio button is set, so that
      // setChecked call does not trigger it.
      AddNoteCheckedChangeListener checkedChange = new AddNoteCheckedChangeListener(this, 1);
      current.radioGroupHighlightColors.setOnCheckedChangeListener(checkedChange);
      current = this.binding;
      // One click listener class serves save, cancel and delete, told apart by 0, 1 and 2.
      AddNoteClickListener saveClick = new AddNoteClickListener(this, 0);
      current.addNoteOk.setOnClickListener(saveClick);
      current = this.binding;
      AddNoteClickListener cancelClick = new AddNoteClickListener(this, 1);
      current.addNoteClose.setOnClickListener(cancelClick);
      current = this.binding;
      AddNoteClickListener deleteClick = new AddNoteClickListener(this, 2);
      current.btnDeleteNote.setOnClickListener(deleteClick);
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      // Sheets opened from the saved lists leave the reader alone; otherwise the listener is cast
      // to ReaderActivity, so this path needs a ReaderActivity host.
      if (!this.fromSaved) {
         AddNoteCallback callback = this.listener;
         if (callback != null) {
            ReaderActivity activity = (ReaderActivity) callback;
            activity.setOrientationLocked(false);
            activity.hideSelectionBox();
         }
      }

      DimensionUtils.release(this);
      super.onDismiss(dialog);
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // The show listener is attached to the dialog the superclass builds and runs when that
      // dialog is shown.
      Dialog sheet = super.onCreateDialog(savedInstanceState);
      sheet.setOnShowListener(new AddNoteShowListener(this, 1));
      return sheet;
   }
}
