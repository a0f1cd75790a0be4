/*
 * Passes the wrapped item to repository.saveHighlight and stores the response in errorLive,
 * without a loading marker.
 */
package app.datatasks

import app.contents.RecyclerItemWrapper
import com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel

suspend fun MainContentsViewModel.mainContentsTertiaryCoroutine(data: RecyclerItemWrapper<*>) {
    val respone = repository.saveHighlight(data)
    errorLive.value = respone
}
