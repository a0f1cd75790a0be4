/*
 * Sets detailLive to LoadingResult.instance, then replaces it with the repository result for id
 * and needData once that call returns.
 */
package app.datatasks

import app.remote.LoadingResult
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel

suspend fun BookDetailViewModel.bookDetailLoadCoroutine(
    id: Int,
    needData: Boolean
) {
    detailLive.value = LoadingResult.instance
    val data = repository.setItemEnabled(id, needData)
    detailLive.value = data
}
