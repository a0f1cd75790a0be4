package app.viewmodel.tasks

import app.datatasks.SuspendBlock
import com.alrevik.ekitapyurdu.viewmodel.MainActivityViewModel
import kotlin.coroutines.Continuation

/** The block ActionClickListener's subscription refresh launches (completion: unused). */
class FetchStateUpdater(viewModel: MainActivityViewModel, completion: Continuation<*>?) : SuspendBlock({ FetchStateUpdater(viewModel) })
