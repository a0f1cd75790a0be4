/*
 * Runs one click action chosen by id, with three untyped arguments cast inside invoke to the types
 * that id needs. Id 1 shows a confirmation dialog for deleting a book from a list holder. Id 2
 * uses a HomeBlockData block's type to pick an action id and arguments, which are given to l or n
 * on the object rd.z_2.p returns for a view. Only block type 6 reads the access token, through
 * accessToken, which needs StoreUtils' preferences and cipher to be set. Any id or block type
 * without a branch does nothing, and invoke returns Unit whenever it does not throw.
 */
package app.flow

import android.app.AlertDialog
import androidx.core.os.bundleOf
import android.content.Intent
import android.os.Bundle
import app.goal.ui.GoalCacheState
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.network.model.AdBooks
import com.alrevik.ekitapyurdu.network.model.HomeBlockData
import com.alrevik.ekitapyurdu.ui.entry.EntryActivity
import app.bookshelf.DialogClickListener
import app.ui.binding.BookItemBinding
import databinding.ImageItemBinding
import explore.BlockDirections
import explore.BlockViewHolder
import app.bookshelf.BookViewHolder as BookListHost
import app.bridge.DialogDismissListener
import androidx.lifecycle.l
import androidx.lifecycle.n
import app.store.AppStore as StoreUtils

/**
 * Which of first, second and third must be which type depends on id and, for id 2, on the block
 * type. A wrong type throws ClassCastException when invoke runs, not when the action is built.
 */
class BlockClickAction(
    val first: Any,
    val second: Any,
    val third: Any,
    val id: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (id) {
            // Deletion needs confirmation: only the Yes button hands holder and book to
            // DialogClickListener kind 0 (the holder's callback removes the book); No only dismisses.
            1 -> {
                // The dialog's context, and so every string below, comes from the root view of
                // first, which must be a BookItemBinding.
                val builder = AlertDialog.Builder((first as BookItemBinding).root.context)
                val host = second as BookListHost
                val book = third as Book
                builder.setTitle(builder.context.getString(R.string.book_delete))
                builder.setMessage(builder.context.getString(R.string.book_delete_question))
                builder.setNegativeButton(builder.context.getString(R.string.no), DialogDismissListener(3))
                builder.setPositiveButton(builder.context.getString(R.string.yes), DialogClickListener(host, 0, book))
                builder.create().show()
            }
            2 -> {
                // For id 2, second is read only for type 1 with exactly one book and for type 6
                // without a stored token. Every other target takes its view from third.
                val data = first as HomeBlockData
                // A slider item names its target (publisher, category, custom list or author) by
                // its reference id, publisherReferenceId; its own id is the ad's.
                when (data.type) {
                    1 -> {
                        // Exactly one book leads to the book detail action for that book. Zero
                        // books or two or more use the ad action instead, so a block with 3 books
                        // passes adId, name and imageUrl.
                        if (data.books.size == 1) {
                            // The single element must be an AdBooks at runtime, since its id2 is
                            // sent as bookId2.
                            val adBooks = data.books.first() as AdBooks
                            rd.z_2.p((second as BlockViewHolder).binding.root)
                                .l(
                                    R.id.action_global_book_detail_nav_graph,
                                    bundleOf(
                                        kotlin.Pair("bookId2", adBooks.id2)
                                    ),
                                    null,
                                    null
                                )
                        } else {
                            // The block's name and imagePath go along under the keys name and
                            // imageUrl.
                            rd.z_2.p((third as ImageItemBinding).root)
                                .l(
                                    R.id.action_global_ad_nav_graph,
                                    bundleOf(
                                        kotlin.Pair("adId", data.id),
                                        kotlin.Pair("name", data.name),
                                        kotlin.Pair("imageUrl", data.imagePath)
                                    ),
                                    null,
                                    null
                                )
                        }
                    }

                    2 -> {
                        // Unlike the other types, this one passes no action id or bundle. A
                        // BlockDirections built from the reference id and name goes to n.
                        rd.z_2.p((third as ImageItemBinding).root)
                            .n(
                                BlockDirections(
                                    data.publisherReferenceId,
                                    data.name
                                )
                            )
                    }

                    3 -> {
                        // The title goes in as it is, so a null title reaches the bundle as null.
                        rd.z_2.p((third as ImageItemBinding).root)
                            .l(
                                R.id.action_global_category_nav_graph,
                                bundleOf(
                                    kotlin.Pair("category", data.publisherReferenceId),
                                    kotlin.Pair("title", data.title)
                                ),
                                null,
                                null
                            )
                    }

                    4 -> {
                        val navController = rd.z_2.p((third as ImageItemBinding).root)
                        val title = data.title
                        val customListId = data.publisherReferenceId
                        val arguments = HashMap<String, Any>()
                        // A null title stops here with IllegalArgumentException before any bundle
                        // is built, so nothing is passed to l.
                        if (title == null) {
                            throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                        }
                        arguments["title"] = title
                        arguments["customListId"] = customListId
                        val bundle = Bundle()
                        if (arguments.containsKey("title")) {
                            bundle.putString("title", arguments["title"] as String)
                        }
                        if (arguments.containsKey("customListId")) {
                            // The reference id must be an Int at runtime, because it is cast to
                            // Int and stored with putInt.
                            bundle.putInt("customListId", arguments["customListId"] as Int)
                        }
                        navController.l(R.id.action_exploreFragment_to_booksCustomListFragment, bundle, null, null)
                    }

                    5 -> {
                        // orEmpty turns a null title into an empty string, so title is always a
                        // String here. fromExplore is always false.
                        rd.z_2.p((third as ImageItemBinding).root)
                            .l(
                                R.id.action_global_author_nav_graph,
                                bundleOf(
                                    kotlin.Pair("authorId", data.publisherReferenceId),
                                    kotlin.Pair("title", data.title.orEmpty()),
                                    kotlin.Pair("fromExplore", false)
                                ),
                                null,
                                null
                            )
                    }

                    6 -> {
                        // Trace: isPremium false with a stored token uses the subscription action.
                        // With no stored token, EntryActivity starts. isPremium true with a stored
                        // token matches neither branch, so the click does nothing.
                        val isLoggedIn = !GoalCacheState.isPremium && accessToken()
                            .isNotEmpty()
                        if (isLoggedIn) {
                            rd.z_2.p((third as ImageItemBinding).root)
                                .l(
                                    R.id.action_exploreFragment_to_subscriptionFragment3,
                                    Bundle(),
                                    null,
                                    null
                                )
                        } else {
                            // A second call reads and decrypts the token again, and it throws the
                            // same way if the store is not set up.
                            val isLoggedIn2 = accessToken()
                            if (isLoggedIn2.isEmpty()) {
                                val intent = Intent(
                                    (second as BlockViewHolder).binding.root.context,
                                    EntryActivity::class.java
                                )
                                androidx.core.content.ContextCompat.startActivity((second as BlockViewHolder).binding.root.context, intent, null)
                            }
                        }
                    }

                    7 -> {
                        // No arguments are passed here, so the bundle is null.
                        rd.z_2.p((third as ImageItemBinding).root)
                            .l(R.id.action_exploreFragment_to_customListsFragment, null, null, null)
                    }
                }
            }
        }
        // The app creates ids 1 and 2 (they act for their side effects); id 0 and the OkHttp
        // certificate ids (3 and past) are in BlockClickActionLibraryKinds, out of the build.
        return Unit
    }

    // Reads the stored access token and decrypts it; empty when none is stored
    private fun accessToken(): String {
        // Throws if either the preferences or the cipher is missing, even when no token would be
        // read.
        if (StoreUtils.preferences == null || StoreUtils.cipher == null) {
            throw Exception("StoreUtils has not initilaized")
        }
        val token = StoreUtils.preferences?.getString("access_token", "") ?: ""
        // Only a non-empty stored token goes to the cipher. An empty or missing one returns an
        // empty string without decrypting.
        return if (token.isNotEmpty()) StoreUtils.cipher!!.decrypt(token) else ""
    }
}
