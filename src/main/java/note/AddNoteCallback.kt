package note

/** The host of the add-note sheet (AddNoteBottomSheetFragment casts its parent to it). */
interface AddNoteCallback
