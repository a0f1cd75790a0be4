/*
 * Passes the wrapped item to repository.removeHighlight and stores its response in itemsLive, with
 * no loading marker first. MainContentsSecondaryCoroutine captures the view model and the item in
 * a SuspendBlock so the call can be launched.
 */
package app.datatasks

import app.contents.RecyclerItemWrapper
import com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel

suspend fun MainContentsViewModel.mainContentsSecondaryCoroutine(data: RecyclerItemWrapper<*>) {
    val respone = repository.removeHighlight(data)
    itemsLive.value = respone
}

/** The block MainContentsViewModel.loadSection launches (completion: unused). */
class MainContentsSecondaryCoroutine(viewModel: MainContentsViewModel, data: RecyclerItemWrapper<*>, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendBlock({ viewModel.mainContentsSecondaryCoroutine(data) })
