/*
 * Works as a two-argument function that takes a fragment to the book detail screen. invoke passes
 * its second argument, cast to String, as the book id. navigateToBookDetail puts that id in a
 * bundle under bookId2 and reaches target's NavController through the branch chosen by kind. Each
 * branch uses the same global action, with no options and no extras, so only the cast differs
 * between kinds.
 */
package app.flow

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FavoritesFragment
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FinishedFragment
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.StartedFragment
import com.alrevik.ekitapyurdu.ui.main.books_authors.BooksAuthorFragment
import com.alrevik.ekitapyurdu.ui.main.books_publishers.BooksPublisherFragment
import com.alrevik.ekitapyurdu.ui.main.favorite_book_list.FavoriteBooksFragment
import com.alrevik.ekitapyurdu.ui.main.ky_order.KyOrdersFragment
import kotlin.jvm.internal.Lambda

/**
 * kind selects which fragment type target must be; a mismatched target throws ClassCastException.
 */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Lambda<kotlin.Any>(2), Function2<kotlin.Any, kotlin.Any, kotlin.Any> {

    /**
     * Any kind outside 1 to 6, including 7, falls through to the KyOrdersFragment branch.
     */
    private fun navigateToBookDetail(id2: String) {
        val args = bundleOf("bookId2" to id2)
        when (kind) {
            1 -> (target as FavoritesFragment).findNavController()
                .navigate(R.id.action_global_book_detail_nav_graph, args, null, null)
            2 -> (target as FinishedFragment).findNavController()
                .navigate(R.id.action_global_book_detail_nav_graph, args, null, null)
            3 -> (target as StartedFragment).findNavController()
                .navigate(R.id.action_global_book_detail_nav_graph, args, null, null)
            4 -> (target as BooksAuthorFragment).findNavController()
                .navigate(R.id.action_global_book_detail_nav_graph, args, null, null)
            5 -> (target as BooksPublisherFragment).findNavController()
                .navigate(R.id.action_global_book_detail_nav_graph, args, null, null)
            6 -> (target as FavoriteBooksFragment).findNavController()
                .navigate(R.id.action_global_book_detail_nav_graph, args, null, null)
            else -> (target as KyOrdersFragment).findNavController()
                .navigate(R.id.action_global_book_detail_nav_graph, args, null, null)
        }
    }

    override fun invoke(p1: kotlin.Any, p2: kotlin.Any): kotlin.Any {
        // The app creates kinds 1 to 7 only; the library kinds (0, and past 7) are in
        // LambdaDispatcherLibraryKinds, out of the build.
        (p1 as Number).toInt()
        // A second argument that is not a String throws ClassCastException before any navigation
        // happens.
        navigateToBookDetail(p2 as String)
        // Unit fills the Any return type that Function2 requires.
        return Unit
    }
}
