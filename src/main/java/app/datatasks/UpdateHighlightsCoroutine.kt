package app.datatasks

import app.contents.RecyclerItemWrapper
import com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel

/** The block the add-note sheet (ui.note.NoteSubmitClickListener) launches: saves the edited highlight (completion: unused). */
class UpdateHighlightsCoroutine(viewModel: MainContentsViewModel, data: RecyclerItemWrapper<*>?, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendBlock({ viewModel.mainContentsTertiaryCoroutine(data!!) })
