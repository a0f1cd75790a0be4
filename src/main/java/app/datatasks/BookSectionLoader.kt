/*
 * Emits the deleteBookFiles result on refreshEvents; the arguments are passed as query, page,
 * limit, not in parameter order.
 */
package app.datatasks

import com.alrevik.ekitapyurdu.ui.main.viewmodel.BookDetailViewModel

suspend fun BookSectionLoader(viewModel: BookDetailViewModel, page: Int, limit: Int,
                         query: String
) = viewModel.refreshEvents.emit(viewModel.repository.deleteBookFiles(query, page, limit))
