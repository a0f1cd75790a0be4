/*
 * Replaces a matching highlight in the loaded book data, then stores the repository's sync result
 * for the bookmark in fontState.
 */
package reader.tasks

import app.reader.TrackInfo
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel

internal suspend fun readerBookmarkLambda(viewModel: ReaderActivityViewModel, bookmark: TrackInfo) {
    if (viewModel.isLoading) {
        // A highlight is replaced only if its id and all four line and column bounds are equal.
        // With no match the index is -1 and the list is left unchanged.
        viewModel.bookData?.highlights?.indexOfFirst { track ->
            track.startLine == bookmark.startLine &&
                track.endLine == bookmark.endLine &&
                track.startColumn == bookmark.startColumn &&
                track.endColumn == bookmark.endColumn &&
                track.id == bookmark.id
        }?.takeIf { index -> index != -1 }?.let { index ->
            viewModel.bookData?.highlights?.set(index, bookmark)
        }
    }

    // If pageChannel does not hold a Book, server id 0 is sent.
    viewModel.fontState.value = viewModel.repository.syncHighlightType(
        bookmark,
        (viewModel.pageChannel.value as? Book)?.bookServerId ?: 0,
        viewModel.isLoading
    )
}
