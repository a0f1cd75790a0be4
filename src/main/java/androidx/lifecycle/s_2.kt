/*
 * Packs many unrelated actions into one no-argument callback, where the integer s picks the branch
 * and t and u hold what that branch needs. Each branch casts t and u to its own types, so a code
 * that does not match its values fails with ClassCastException when invoked, not when built. Most
 * branches serve list item views: they read bindingAdapterPosition, skip -1, fetch the adapter
 * item and pass an action id plus an argument bundle to l. Others remove a LiveData observer,
 * finish navigator transitions, show an author dialog, save favorite lists, start the reader or
 * run a suggested search.
 */
package androidx.lifecycle

import android.app.Dialog
import androidx.core.os.bundleOf
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import authors.AuthorClickListener
import app.bookslist.BookAdapter as BookCardAdapter
import app.bookslist.BookViewHolder as BookCardViewHolder
import books.BookAdapter as BookListAdapter
import books.BookViewHolder as BookListViewHolder
import app.publishers.ui.BooksAdapter as PagedBookAdapter
import app.publishers.ui.BookViewHolder as PagedBookViewHolder
import app.bookshelf.BookListAdapter as BookAdapter
import app.bookshelf.ListsAdapter as BookShelfAdapter
import app.bookshelf.ExploreListViewHolder as BookShelfViewHolder
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ReaderActivity
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.network.model.BookFavoriteListResponse
import com.alrevik.ekitapyurdu.network.model.BookFavoriteRequest
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.alrevik.ekitapyurdu.network.model.CategoryResponse
import com.alrevik.ekitapyurdu.network.model.FavoriteResponse
import com.alrevik.ekitapyurdu.network.model.HomeBlock
import com.alrevik.ekitapyurdu.network.model.HomeBlockData
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment
import com.alrevik.ekitapyurdu.ui.main.search.SearchFragment
import com.alrevik.ekitapyurdu.ui.main.viewmodel.saveFavorites
import app.ui.binding.BookDetailBinding as FragmentBookDetailBinding
import app.ui.binding.BookItemBinding as ItemBookBinding
import explore.AuthorViewHolder
import explore.BlockDirections
import explore.BookCoverViewHolder
import explore.BookViewHolder
import explore.CategoryBlockViewHolder
import explore.HomeBlockAdapter
import explore.HomeBlockDataAdapter
import explore.HomeBlockViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import adapter.SearchAdapter.Holder as CategoryViewHolder
import adapter.SearchAdapter as ListingAdapter
import reader.ReaderSession
import adapter.SearchAdapter.Holder as SearchBookViewHolder
import adapter.SearchAdapter.Holder as SearchCategoryViewHolder
import app.ui.search.SearchResultAdapter
import app.ui.search.SearchResultAdapter.Holder as SearchResultViewHolder
import searchui.SuggestionAdapter
import searchui.SuggestionAdapter.Holder as SuggestionViewHolder

/** Runs the action selected by [s] on the captured values [t] and [u]. */
class s_2(@JvmField val t: Any?, @JvmField val s: Int, @JvmField val u: Any?) : () -> Unit {
        /**
         * Branches share no state with each other, and an exception from a cast or lookup reaches
         * the caller, except one raised inside the try block of code 13.
         */
        override fun invoke() {
            when (s) {
                0 -> {
                    // LiveData.removeObserver must run on the main thread.
                    // Dispatchers.Main.immediate runs the block at once when already there and
                    // posts it otherwise, and GlobalScope ties the launch to no caller's job.
                    GlobalScope.launch(Dispatchers.Main.immediate) { (t as LiveData<Any?>).removeObserver(u as Observer<Any?>) }
                }
                1 -> {
                    // Here u must be a NavigatorState, and t is not read.
                    val state = u as androidx.navigation.NavigatorState

                    // Reads transitionsInProgress.value once and marks each entry in that set
                    // complete. An empty set does nothing.
                    for (entry in state.transitionsInProgress.value) {
                        state.markTransitionComplete(entry)
                    }
                }
                2 -> {
                    // t is the detail binding and u the fragment whose book is read. If book is
                    // null, the branch only disables the author text.
                    val binding = t as FragmentBookDetailBinding
                    // The author text is made unclickable first, and only the zero-or-one-author
                    // branch turns it back on, so it stays disabled after a dialog opens or when
                    // nothing opens.
                    binding.textAuthors.isClickable = false
                    val fragment = u as BookDetailFragment
                    fragment.book?.let {
                        // Example: one compiler and five authors match here and nothing opens. One
                        // compiler and three authors fall to the dialog branch, and zero or one
                        // author reaches the last branch.
                        if (it.compilers.isNotEmpty() && it.authors.size > 4) {
                            // Books with compilers and more than four authors open nothing.
                        } else if (it.authors.size >= 2) {
                            val context = fragment.requireContext()
                            val authors = it.authors
                            val view = LayoutInflater.from(context).inflate(R.layout.layout_book_authors, null, false)
                            // missingId tracks which lookup failed. It starts as the label,
                            // switches to the list once the label is found, and names the absent
                            // view in the exception below.
                            var missingId = R.id.label_author
                            if (rd.z_2.n<TextView>(view, R.id.label_author) != null) {
                                missingId = R.id.list_view_authors
                                val listView = rd.z_2.n<ListView>(view, R.id.list_view_authors)
                                if (listView != null) {
                                    // The inflated root is cast to ConstraintLayout and becomes
                                    // the dialog content, so the layout's root must be that type.
                                    val layout = view as ConstraintLayout
                                    val dialog = Dialog(context, R.style.BookTagDialog)
                                    dialog.setContentView(layout)
                                    // Rows show author names in the order of authors, so row
                                    // positions match indexes in the same list handed to
                                    // AuthorClickListener.
                                    listView.adapter = ArrayAdapter(
                                        context,
                                        android.R.layout.simple_list_item_1,
                                        authors.map { author -> author.name }
                                    )
                                    listView.onItemClickListener = AuthorClickListener(authors, dialog, fragment)
                                    dialog.show()
                                    // Returns from invoke itself, skipping the exception that
                                    // follows.
                                    return
                                }
                            }
                            // Reached only when a lookup failed. getResourceName turns missingId
                            // into its full resource name for the message.
                            throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(missingId)
                            )
                        } else {
                            // Zero or one author: the text becomes clickable again. With one
                            // author, its id and name go into the bundle passed to l. With none,
                            // firstOrNull gives null and nothing further runs.
                            binding.textAuthors.isClickable = true
                            it.authors.firstOrNull()?.let { author ->
                                com.bumptech.glide.c_2.l(fragment).l(
                                    R.id.action_bookDetailFragment_to_booksAuthorFragment,
                                    bundleOf("authorId" to author.id, "title" to author.name),
                                    null,
                                    null
                                )
                            }
                        }
                    }
                }
                3 -> {
                    val fragment = t as BookDetailFragment
                    // Collects the ids of items whose selected flag is set, and each item must be
                    // a FavoriteResponse. An empty selection still sends a request with an empty
                    // list, while a null adapter or item list skips saving.
                    fragment.detailAdapter?.items?.filter {
                        (it as FavoriteResponse).selected
                    }?.map {
                        (it as FavoriteResponse).id
                    }?.let { selected ->
                        fragment.viewModel.saveFavorites(BookFavoriteRequest(fragment.bookId, ArrayList(selected)))
                    }
                    // The dialog is dismissed whether or not a save was requested.
                    val dialog = u as Dialog
                    dialog.dismiss()
                }
                4 -> {
                    val book = t as Book
                    // ReaderSession.bookId is set before the activity starts, since the Intent
                    // itself carries only the fromMain flag and no book id.
                    ReaderSession.bookId = book.bookId
                    val binding = u as ItemBookBinding
                    val intent = Intent(binding.root.context, ReaderActivity::class.java)
                    intent.putExtra("fromMain", true)
                    binding.root.context.startActivity(intent)
                }
                5 -> {
                    val book = t as Book
                    val downloadUrl = book.url
                    // Books without a url are ignored. With one, the id and url go to the
                    // adapter's clickListener when it is set, and nothing happens when it is null.
                    if (downloadUrl != null) {
                        val adapter = u as BookAdapter
                        adapter.clickListener?.let {
                            it(book.bookId, downloadUrl)
                        }
                    }
                }
                6 -> {
                    val holder = t as BookShelfViewHolder
                    // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) when the holder has
                    // no current position in its adapter, so the click is dropped.
                    val position = holder.bindingAdapterPosition
                    if (position != -1) {
                        val adapter = u as BookShelfAdapter
                        // Example: with three lists, positions 0 to 2 pass and a stale larger
                        // position is ignored. Each item must be a BookFavoriteListResponse, and
                        // its id and name become listId and name.
                        if (position < adapter.items.size) {
                            (adapter.items[position] as BookFavoriteListResponse).let {
                                rd.z_2.p(holder.binding.root).l(
                                    R.id.action_bookShelfFragment_to_favoriteBooksFragment,
                                    bundleOf("listId" to it.id, "name" to it.name),
                                    null,
                                    null
                                )
                            }
                        }
                    }
                }
                7 -> {
                    (t as BookListViewHolder).bindingAdapterPosition.let { position ->
                        if (position != -1) {
                            (u as BookListAdapter).let { adapter ->
                                adapter.x(position)?.let {
                                    // Runs only when x returned a non-null item for the position.
                                    // The item goes to listener unchanged.
                                    adapter.listener.invoke(it)
                                }
                            }
                        }
                    }
                }
                8 -> {
                    val holder = t as BookCardViewHolder
                    // The item from x is read as a BookResponse, and only its id2 is passed, under
                    // the key bookId2.
                    holder.bindingAdapterPosition.let { position ->
                        if (position != -1) {
                            (u as BookCardAdapter).x(position)?.let { response ->
                                rd.z_2.p(holder.binding.root).l(
                                    R.id.action_global_book_detail_nav_graph,
                                    bundleOf("bookId2" to (response as BookResponse).id2),
                                    null,
                                    null
                                )
                            }
                        }
                    }
                }
                // When x finds an item, both id and id2 of the BookResponse go to the adapter's
                // listener, in that order.
                9 -> {
                    (t as PagedBookViewHolder).bindingAdapterPosition.let { position ->
                        if (position != -1) {
                            (u as PagedBookAdapter).let { adapter ->
                                adapter.x(position)?.let {
                                    (it as BookResponse).let { book -> adapter.listener.invoke(book.id, book.id2) }
                                }
                            }
                        }
                    }
                }
                // Codes 10, 16 and 18 take the same holder and adapter types. Only the code
                // decides whether items are read as CategoryResponse or BookResponse, so a
                // mismatched code throws ClassCastException at the cast.
                10 -> {
                    val holder = t as CategoryViewHolder
                    val position = holder.bindingAdapterPosition
                    if (position != -1) {
                        val adapter = u as ListingAdapter
                        // position <= size - 1 is the same bound as position < size. With an empty
                        // list the limit is -1, and every position is rejected.
                        if (position <= adapter.items.size - 1) {
                            val category = adapter.items[position] as CategoryResponse
                            rd.z_2.p(holder.itemView).l(R.id.action_global_category_nav_graph,
                                    bundleOf("category" to category.id, "title" to category.title), null, null)
                        }
                    }
                }
                11 -> {
                    val holder = t as AuthorViewHolder
                    val position = holder.bindingAdapterPosition
                    if (position != -1) {
                        val adapter = u as HomeBlockDataAdapter
                        // There is no bounds check here: position goes straight to w. The result
                        // must be a HomeBlockData whose id and name become authorId and title,
                        // with fromExplore set to true.
                        adapter.w(position).let { item ->
                            val data = (item as HomeBlockData)
                            holder.binding.root.let {
                                rd.z_2.p(it).l(R.id.author_nav_graph,
                                    bundleOf("authorId" to data.id, "title" to data.name, "fromExplore" to true), null, null)
                            }
                        }
                    }
                }
                12 -> {
                    val holder = t as BookViewHolder
                    val position = holder.bindingAdapterPosition
                    if (position != -1) {
                        val adapter = u as HomeBlockDataAdapter
                        // Same lookup as the author branch, but only id2 of the HomeBlockData is
                        // passed, as bookId2.
                        adapter.w(position).let { item ->
                            val data = (item as HomeBlockData)
                            holder.binding.root.let { root ->
                                rd.z_2.p(root).l(R.id.action_global_book_detail_nav_graph, bundleOf("bookId2" to data.id2), null, null)
                            }
                        }
                    }
                }
                13 -> {
                    (t as BookCoverViewHolder).bindingAdapterPosition.let { position ->
                        if (position != -1) {
                            // Compares against itemCount, then wraps the lookup, cast and call in
                            // a try block.
                            if (position < (u as HomeBlockDataAdapter).itemCount) {
                                try {
                                    (u as HomeBlockDataAdapter).w(position).let { item ->
                                        val data = (item as HomeBlockData)
                                        (t as BookCoverViewHolder).binding.root.let { root ->
                                            rd.z_2.p(root).l(R.id.action_global_book_detail_nav_graph, bundleOf("bookId2" to data.id2), null, null)
                                        }
                                    }
                                } catch (e: Throwable) {
                                    // Any Throwable from the lookup, cast or l call is printed and
                                    // swallowed, so the click ends without rethrowing.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                14 -> {
                    (t as CategoryBlockViewHolder).binding.root.let { root ->
                        val navController = rd.z_2.p(root)
                        // No position is read here. u is the HomeBlockData itself, captured when
                        // the callback was built, and its categoryId and categoryName fill the
                        // bundle.
                        val data = (u as HomeBlockData)
                        navController.l(
                            R.id.action_global_category_nav_graph,
                            bundleOf("category" to data.categoryId, "title" to data.categoryName), null, null)
                    }
                }
                15 -> {
                    val holder = t as HomeBlockViewHolder
                    val position = holder.bindingAdapterPosition
                    if (position != -1) {
                        val adapter = u as HomeBlockAdapter
                        // After the bounds check on itemCount, typeId picks the target. Types not
                        // listed below fall to the category branch.
                        if (position < adapter.itemCount) {
                            (adapter.w(position) as HomeBlock).let { block ->
                                when (block.typeId) {
                                    0 -> {
                                        holder.binding.root.let {
                                            rd.z_2.p(it).l(R.id.action_exploreFragment_to_kyOrdersFragment, null, null, null)
                                        }
                                    }
                                    7 -> {
                                        val id = block.referenceId
                                        val title = block.name
                                        // Type 7 wraps referenceId and name in BlockDirections and
                                        // hands that object to n instead of an id and bundle.
                                        val directions = BlockDirections(id, title)
                                        holder.binding.root.let {
                                            rd.z_2.p(it).n(directions)
                                        }
                                    }
                                    3 -> {
                                        val navController = rd.z_2.p(holder.binding.root)
                                        val title = block.name
                                        val customListId = block.referenceId
                                        // Arguments of the custom list destination; the title is required.
                                        val arguments = HashMap<String, Any>()
                                        // Type 3 requires a non-null name. A null name throws
                                        // IllegalArgumentException before anything reaches l.
                                        if (title == null) {
                                            throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                                        }
                                        arguments["title"] = title
                                        arguments["customListId"] = customListId
                                        // Example: name Novels and referenceId 12 yield a bundle
                                        // holding title Novels and customListId 12. The Int cast
                                        // below requires referenceId to be an Int.
                                        val bundle = Bundle()
                                        if (arguments.containsKey("title")) {
                                            bundle.putString("title", arguments["title"] as String)
                                        }
                                        if (arguments.containsKey("customListId")) {
                                            bundle.putInt("customListId", arguments["customListId"] as Int)
                                        }
                                        navController.l(R.id.action_exploreFragment_to_booksCustomListFragment, bundle, null, null)
                                    }
                                    else -> {
                                        // Type 5 always opens category 22 regardless of its reference;
                                        // other types use the block's reference id as the category.
                                        rd.z_2.p(holder.binding.root).let {
                                            // Example: typeId 5 with referenceId 40 sends category
                                            // 22, while typeId 2 with referenceId 40 sends
                                            // category 40. Both pass name as title.
                                            it.l(
                                                R.id.action_global_category_nav_graph,
                                                bundleOf(
                                                    "category" to if (block.typeId == 5) 22 else block.referenceId,
                                                    "title" to block.name
                                                ),
                                                null,
                                                null
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                16 -> {
                    val holder = t as SearchBookViewHolder
                    val position = holder.bindingAdapterPosition
                    if (position != -1) {
                        val adapter = u as ListingAdapter
                        if (position <= adapter.items.size - 1) {
                            // Items here must be BookResponse. Only id2 is passed, under bookId2,
                            // and the item view is what rd.z_2.p receives.
                            val book = (adapter.items[position] as BookResponse)
                            holder.itemView.let {
                                rd.z_2.p(it).l(R.id.action_global_book_detail_nav_graph,
                                    bundleOf("bookId2" to book.id2), null, null)
                            }
                        }
                    }
                }
                17 -> {
                    val holder = t as SearchResultViewHolder
                    val position = holder.bindingAdapterPosition
                    if (position != -1) {
                        val adapter = u as SearchResultAdapter
                        // There is no bounds check: w gets the raw position, and the item must be
                        // a BookResponse.
                        val bookId = (adapter.w(position) as BookResponse).id2
                        // The adapter's listener must be a SearchFragment, and that fragment, not
                        // the item view, is given to com.bumptech.glide.c_2.l.
                        val fragment = adapter.listener as SearchFragment
                        com.bumptech.glide.c_2.l(fragment)
                            .l(R.id.action_global_book_detail_nav_graph, bundleOf("bookId2" to bookId), null, null)
                    }
                }
                18 -> {
                    val holder = t as SearchCategoryViewHolder
                    val position = holder.bindingAdapterPosition
                    if (position != -1) {
                        val adapter = u as ListingAdapter
                        if (position <= adapter.items.size - 1) {
                            val category = (adapter.items[position] as CategoryResponse)
                            holder.itemView.let {
                                rd.z_2.p(it).l(R.id.action_global_category_nav_graph,
                                    bundleOf("category" to category.id, "title" to category.title), null, null)
                            }
                        }
                    }
                }
                else -> {
                    // Every code outside 0 to 18 lands here, so an unknown code is treated as a
                    // suggestion click and casts t to the suggestion holder.
                    val holder = t as SuggestionViewHolder
                    if (holder.bindingAdapterPosition != -1) {
                        (u as SuggestionAdapter).let { adapter ->
                            (adapter.w(holder.bindingAdapterPosition) as String).let { suggestion ->
                                (adapter.listener as SearchFragment).let { fragment ->
                                    fragment.binding!!.inputSearch.editText?.setText(suggestion.trim().toString())
                                    // The suggestion is trimmed before use, and the cursor goes to
                                    // the end of the trimmed text. binding!! throws
                                    // NullPointerException if the fragment's binding is null.
                                    fragment.binding!!.inputSearch.editText?.setSelection(suggestion.trim().toString().length)
                                    // The suggestion group is hidden and the keyboard closed
                                    // before search runs, with the input already holding the
                                    // chosen text.
                                    fragment.binding!!.groupData.visibility = View.GONE
                                    fragment.hideKeyboard()
                                    fragment.search()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
