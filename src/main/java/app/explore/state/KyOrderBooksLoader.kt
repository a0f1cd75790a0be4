/*
 * Converts the BookResponse elements to HomeBlockData, with null fields as empty strings. They are
 * prepended as a block with id 0 to the current sections, and any block with id 0, type 0 and the
 * same title is dropped.
 */
package app.explore.state

import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.alrevik.ekitapyurdu.network.model.HomeBlock
import com.alrevik.ekitapyurdu.network.model.HomeBlockData
import com.alrevik.ekitapyurdu.ui.main.explore.ExploreViewModel

/**
 * Puts the user's KY-order books ([books], from book/getkyorderbooks) at the top of the explore
 * page as a block named [title]; no block when there are none. An earlier KY-order block is
 * replaced.
 */
class KyOrderBooksLoader(val books: List<*>, val viewModel: ExploreViewModel, val title: String) {
    fun load() {
        val data = ArrayList<HomeBlockData>()
        for (book in books.filterIsInstance<BookResponse>()) {
            data.add(HomeBlockData(book.id, book.id2.orEmpty(), book.title.orEmpty(), book.author.orEmpty(),
                book.language.orEmpty(), book.coverUrl.orEmpty(), book.isFree, book.category.orEmpty()))
        }
        if (data.isEmpty()) return
        // Sections that are not a SuccessResult holding a list, such as ones still loading, count
        // as empty, so the posted list then holds only this block.
        val sections = ((viewModel.sectionsLiveData.value as? SuccessResult<*>)?.value as? List<*>).orEmpty()
            .filter { !(it is HomeBlock && it.id == 0 && it.typeId == 0 && it.name == title) }
        viewModel.sectionsLiveData.value = SuccessResult(listOf(HomeBlock(0, title, data)) + sections)
    }
}
