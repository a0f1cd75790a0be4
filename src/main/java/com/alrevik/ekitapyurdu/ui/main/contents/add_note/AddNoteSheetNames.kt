/*
 * Each alias is a read-only getter with no state of its own. Reading one returns the binding's
 * field at that moment, so the binding must still be alive. Internal visibility keeps the names
 * inside this module.
 */
package com.alrevik.ekitapyurdu.ui.main.contents.add_note

import app.ui.binding.AddNoteSheetBinding

// The add-note sheet's views under the names MainAddNoteFragment uses for them.
internal val AddNoteSheetBinding.chosenText get() = choosenText
internal val AddNoteSheetBinding.editNoteLayout get() = editTextNote
internal val AddNoteSheetBinding.deleteButton get() = btnDeleteNote
/** The colour swatch (id note_highlight_color). */
internal val AddNoteSheetBinding.highlightColor get() = tabIndicator
internal val AddNoteSheetBinding.blueRadio get() = radioButtonNoteColorBlue
internal val AddNoteSheetBinding.yellowRadio get() = radioButtonNoteColorYellow
internal val AddNoteSheetBinding.redRadio get() = radioButtonNoteColorRed
internal val AddNoteSheetBinding.colorGroup get() = radioGroupHighlightColors
internal val AddNoteSheetBinding.closeText get() = addNoteClose
internal val AddNoteSheetBinding.okText get() = addNoteOk
