/*
 * Asks the repository to mark the book finished at the page, with the server id, or 0 if
 * pageChannel holds no Book.
 */
package reader.tasks

import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel

internal suspend fun readerSyncLambda(viewModel: ReaderActivityViewModel, pageNumber: Int, keepPosition: Boolean) {
    viewModel.repository.setBookFinished(
        pageNumber,
        (viewModel.pageChannel.value as? Book)?.bookServerId ?: 0,
        keepPosition,
        viewModel.isLoading
    )
}
