/*
 * Sets listsLive to LoadingResult.instance, then replaces it with the result of
 * repository.getPaymentMethods. CustomListsCoroutine wraps this call in a SuspendBlock so it can
 * be launched.
 */
package app.datatasks

import kotlin.coroutines.Continuation
import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.ui.main.viewmodel.CustomListsViewModel

suspend fun CustomListsViewModel.customListsCoroutine() {
    listsLive.value = LoadingResult.instance
    val data = repository.getPaymentMethods()
    listsLive.value = data
}

/** The block ActionClickListener and the view model launch (completion: unused). */
class CustomListsCoroutine(viewModel: CustomListsViewModel, completion: Continuation<*>?) : SuspendBlock({ viewModel.customListsCoroutine() })
