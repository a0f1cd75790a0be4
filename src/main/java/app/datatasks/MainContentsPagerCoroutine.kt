/*
 * Passes the wrapped item to repository.saveBookmark and stores the response in emptyLive, with no
 * loading state.
 */
package app.datatasks

import app.contents.RecyclerItemWrapper
import com.alrevik.ekitapyurdu.ui.main.viewmodel.MainContentsViewModel

suspend fun MainContentsViewModel.mainContentsPagerCoroutine(data: RecyclerItemWrapper<*>) {
    val respone = repository.saveBookmark(data)
    emptyLive.value = respone
}
