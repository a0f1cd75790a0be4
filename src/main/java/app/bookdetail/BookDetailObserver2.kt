/*
 * Runs the book detail screen's callbacks as one function object whose constructor type picks the
 * job, so each instance is bound to a single fragment and a single job. The options-menu setup job
 * stores the menu items and the favorite check box on the fragment. The menu-click job and the two
 * result handlers then read those fields, so setup has to run before a favorite result arrives,
 * because onFavoriteEvent dereferences favoriteCheckBox with !!. onBookEvent saves the list data
 * that the add-list dialog later shows.
 */
package app.bookdetail

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.s_2
import androidx.navigation.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.databinding.LayoutBookTagBinding
import com.alrevik.ekitapyurdu.databinding.LayoutFavoriteListsBinding
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.alrevik.ekitapyurdu.network.model.FavoriteResponse
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment
import kotlin.jvm.internal.Lambda
import app.store.AppStore as StoreUtils
import extensions.setOnSingleClickListener
import app.remote.ApiResult
import app.remote.ErrorResult
import app.remote.LoadingResult
import app.remote.SuccessResult
import app.bookdetail.FavoritesAdapter as BookListsAdapter
import xb.DeleteDialogListener
import java.util.Objects

// type selects the job: 0 loads the book, 1 handles the favorite result, 2 the lists result,
// 3 a menu item click, anything else sets up the options menu
class BookDetailObserver2(val fragment: BookDetailFragment, val type: Int) : Lambda<Any?>(1),
    (Any?) -> Any? {

    /**
     * The argument's type depends on the job: a Boolean, an ApiResult, a menu item id or a Menu. A
     * mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (type) {
            // Only true triggers a load. False does nothing and falls through to return Unit.
            0 -> if (p1 as Boolean) {
                with(fragment) {
                    viewModel.loadBookData(readMode, bookId, args.bookId2)
                }
            }

            1 -> fragment.onFavoriteEvent(p1 as ApiResult<*>)
            2 -> fragment.onBookEvent(p1 as ApiResult<*>)

            // Menu clicks are matched by item id. Ids not listed here are ignored.
            3 -> {
                when ((p1 as Number).toInt()) {
                    R.id.contents -> {
                        // Navigation happens only when both the binding and its contentScroll view
                        // exist. The title argument is null if the book has not loaded yet.
                        fragment.binding?.let {
                            it.contentScroll?.let { scroll ->
                                scroll.findNavController().navigate(
                                    R.id.action_global_main_content_nav_graph,
                                    bundleOf("bookId" to fragment.bookId, "title" to fragment.book?.title),
                                    null,
                                    null
                                )
                            }
                        }
                    }

                    R.id.download_book -> {
                        fragment.startDownload()
                    }

                    // Both buttons receive the fragment's deleteCallback. The listener is told
                    // which button was pressed only through the 0 or 1 passed with it.
                    R.id.delete_downloaded_book -> {
                        val context = fragment.requireContext()
                        AlertDialog.Builder(context).setTitle(context.getString(R.string.book_delete))
                            .setMessage(context.getString(R.string.book_delete_question))
                            .setPositiveButton(
                                context.getString(R.string.yes),
                                DeleteDialogListener(0, fragment.deleteCallback)
                            )
                            .setNegativeButton(
                                context.getString(R.string.no),
                                DeleteDialogListener(1, fragment.deleteCallback)
                            )
                            .create()
                            .show()
                    }

                    R.id.share_book -> {
                        // Sharing is skipped while the book is null. The text is the localized
                        // share_information string, then "title - author", then the URL, separated
                        // by blank lines.
                        if (fragment.book != null) {
                            val context = fragment.requireContext()
                            val url = fragment.book!!.bookUrl
                            val title = fragment.book!!.title
                            val author = fragment.book!!.author
                            val shareIntent = Intent()
                            val share =
                                "${context.getString(R.string.share_information)}\n\n$title - $author\n\n$url"
                            shareIntent.action = Intent.ACTION_SEND
                            shareIntent.putExtra(Intent.EXTRA_TEXT, share)
                            shareIntent.type = "text/plain"
                            // If starting the chooser throws, for example when no activity can
                            // handle it, the error is only printed and the click still completes.
                            runCatching {
                                context.startActivity(Intent.createChooser(shareIntent, null))
                            }.onFailure {
                                it.printStackTrace()
                            }
                        }
                    }

                    R.id.book_tag -> {
                        // The tag dialog opens only when authorLive holds a SuccessResult. Its
                        // value is cast to BookResponse, so any other payload type throws.
                        val result = fragment.viewModel.authorLive.value
                        if (result is SuccessResult<*>) {
                            val context = fragment.requireContext()
                            val book: BookResponse = result.value as BookResponse
                            val tagBinding =
                                LayoutBookTagBinding.inflate(LayoutInflater.from(context))
                            val labelAuthor: TextView = tagBinding.labelTagAuthor
                            val labelCompiler: TextView = tagBinding.labelTagCompiler
                            val labelEditor: TextView = tagBinding.labelTagEditor
                            val labelTranslator: TextView = tagBinding.labelTagTranslator
                            val textAuthor: TextView = tagBinding.textTagAuthor
                            val textCompiler: TextView = tagBinding.textTagCompiler
                            val textEditor: TextView = tagBinding.textTagEditor
                            val textIsbn: TextView = tagBinding.textTagIsbn
                            val textLanguage: TextView = tagBinding.textTagLanguage
                            val textPageCount: TextView = tagBinding.textTagPageCount
                            val textPublishDate: TextView = tagBinding.textTagPublishDate
                            val textPublisher: TextView = tagBinding.textTagPublisher
                            val textTitle: TextView = tagBinding.textTagTitle
                            val textTranslator: TextView = tagBinding.textTagTranslator

                            val infoDialog = Dialog(context, R.style.BookTagDialog).also {
                                it.setContentView(tagBinding.root)
                            }

                            textTitle.text = book.title
                            textPublisher.text = book.publisher
                            textIsbn.text = book.isbn
                            textPublishDate.text = book.year
                            textLanguage.text = book.language
                            textPageCount.text = book.pageNumber.toString()

                            // Maps an empty contributor list to GONE so both the label and the
                            // text row disappear, and a non-empty list to VISIBLE.
                            fun Collection<Any>.isVisible(): Int {
                                return if (isNotEmpty()) View.VISIBLE else View.GONE
                            }

                            labelAuthor.visibility = book.authors.isVisible()
                            textAuthor.visibility = book.authors.isVisible()
                            labelEditor.visibility = book.editors.isVisible()
                            textEditor.visibility = book.editors.isVisible()
                            labelCompiler.visibility = book.compilers.isVisible()
                            textCompiler.visibility = book.compilers.isVisible()
                            labelTranslator.visibility = book.translators.isVisible()
                            textTranslator.visibility = book.translators.isVisible()

                            // Each contributor goes on its own line. A null name becomes an empty
                            // line instead of the text "null".
                            textAuthor.text = book.authors.joinToString("\n") { it.name.orEmpty() }
                            textCompiler.text =
                                book.compilers.joinToString("\n") { it.name.orEmpty() }
                            textEditor.text = book.editors.joinToString("\n") { it.name.orEmpty() }
                            textTranslator.text =
                                book.translators.joinToString("\n") { it.name.orEmpty() }

                            // Plural labels are chosen by count. For example, two authors give
                            // R.string.authors, while one author gives R.string.author. With zero
                            // the row is already hidden.
                            labelAuthor.text =
                                context.getString(if (book.authors.size > 1) R.string.authors else R.string.author)
                            labelEditor.text =
                                context.getString(if (book.editors.size > 1) R.string.editors else R.string.editor)
                            labelTranslator.text =
                                context.getString(if (book.translators.size > 1) R.string.translators else R.string.translator)
                            labelCompiler.text =
                                context.getString(if (book.compilers.size > 1) R.string.compilers else R.string.compiler)

                            infoDialog.show()
                        }
                    }

                    R.id.add_read_list -> {
                        // The checked state is flipped first and the new value is then sent. For
                        // example, an unchecked item becomes checked and addReadToList receives
                        // true. When the item is null nothing is toggled, but the analytics event
                        // below is still logged.
                        fragment.isReadMenuItem?.let {
                            it.isChecked = !it.isChecked
                            fragment.viewModel.addReadToList(fragment.bookId, fragment.isReadMenuItem!!.isChecked)
                        }
                        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("done_click",
                            bundleOf(
                                "UserId" to StoreUtils.getUserId(),
                                "Mail" to StoreUtils.getUserMail(),
                                "BookId" to fragment.args.bookId2
                            )
                        )
                    }

                    R.id.add_list -> {
                        // relatedBooks is filled by onBookEvent. If no lists result has succeeded
                        // yet, the dialog shows whatever value the view model started with.
                        val lists = fragment.viewModel.relatedBooks
                        val listsBinding = LayoutFavoriteListsBinding.inflate(
                            LayoutInflater.from(fragment.requireContext())
                        )
                        val btnAddList = listsBinding.btnDoneAddList
                        val listRecycler = listsBinding.recyclerLists
                        val addListDialog = Dialog(fragment.requireContext())
                        addListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        addListDialog.setContentView(listsBinding.root)
                        // A new adapter replaces the fragment's previous one each time the dialog
                        // opens. The fragment field always points at the adapter of the latest
                        // dialog.
                        fragment.detailAdapter = BookListsAdapter()
                        listRecycler.adapter = fragment.detailAdapter
                        fragment.detailAdapter?.setData(lists)
                        btnAddList.setOnSingleClickListener(s_2(fragment, 3, addListDialog))
                        addListDialog.show()
                    }
                }
                // The menu-click job returns false instead of Unit. Every other job falls through
                // to the final return Unit.
                return false
            }

            else -> {
                (p1 as Menu).run {
                    // These fields are read later by the click, favorite and lists handlers. Any
                    // id missing from the menu leaves its field null.
                    fragment.isReadMenuItem = findItem(R.id.add_read_list)
                    fragment.contentsMenuItem = findItem(R.id.contents)
                    fragment.shareMenuItem = findItem(R.id.share_book)
                    fragment.bookTagMenuItem = findItem(R.id.book_tag)
                    fragment.deleteBookMenuItem = findItem(R.id.delete_downloaded_book)
                    fragment.downloadBookMenuItem = findItem(R.id.download_book)
                    fragment.addFavoriteMenuItem = findItem(R.id.add_favorite)
                    fragment.listsMenuItem = findItem(R.id.add_list)

                    // The add_favorite item must have a CheckBox action view. Otherwise the !! or
                    // the cast throws during menu setup.
                    fragment.favoriteCheckBox =
                        fragment.addFavoriteMenuItem!!.actionView as CheckBox
                    fragment.favoriteCheckBox!!.setButtonDrawable(R.drawable.book_detail_favorite_menu_selector)
                    fragment.favoriteCheckBox!!.setOnClickListener(
                        BookDetailClickListener(
                            fragment,
                            5
                        )
                    )
                    (fragment.viewModel.authorLive.value as? SuccessResult<*>)?.run {
                        // Reading the token needs both preferences and tokenDecryptor. This branch
                        // throws rather than treating their absence as a logged-out user.
                        if (StoreUtils.preferences == null || StoreUtils.tokenDecryptor == null) {
                            throw Exception("StoreUtils has not initilaized")
                        }
                        // A missing or empty stored token leaves accessToken empty, so
                        // updateMenuItems receives true. A stored token is decrypted and, if it
                        // decrypts to a non-empty value, false is passed.
                        val token = StoreUtils.preferences?.getString("access_token", "") ?: ""
                        var accessToken = ""
                        if (token.isNotEmpty()) {
                            accessToken = StoreUtils.tokenDecryptor!!.decrypt(token)
                        }
                        fragment.updateMenuItems(value as BookResponse, accessToken.isEmpty())
                    }
                    // The lists item is enabled here only once categoryLive has succeeded.
                    // onBookEvent can also enable or disable it later.
                    if (fragment.viewModel.categoryLive.value is SuccessResult<*>)
                        fragment.listsMenuItem?.isEnabled = true
                }
            }
        }
        return Unit
    }

    /**
     * Handles the lists result. Success stores the lists and enables the item, while loading,
     * error or any other state disables it.
     */
    private fun BookDetailFragment.onBookEvent(event: ApiResult<*>) {
        Objects.toString(event)
        when (event) {
            is SuccessResult<*> -> {
                // Saves the lists for the add_list dialog. The unchecked cast means a wrong
                // element type fails only when an element is read as FavoriteResponse.
                viewModel.relatedBooks = event.value as List<FavoriteResponse>
                val hasSelected =
                    viewModel.relatedBooks.any { (it as FavoriteResponse).selected }
                // The title becomes update_book_list when at least one list is selected. It is
                // never changed back when none are.
                if (hasSelected) listsMenuItem?.title = getString(R.string.update_book_list)
                listsMenuItem?.isEnabled = true
            }

            else -> listsMenuItem?.isEnabled = false
        }
    }

    /**
     * Handles the favorite toggle result. Loading disables the actions, error re-enables them, and
     * success updates the count and label before re-enabling them.
     */
    private fun BookDetailFragment.onFavoriteEvent(event: ApiResult<*>) {
        when (event) {
            is SuccessResult<*> -> {
                // The count change follows the check box's current state, not the server value.
                // For example, "12" becomes "13" when checked and "11" when unchecked. Non-numeric
                // text counts as 0 and becomes "1" or "-1".
                val isChecked = favoriteCheckBox!!.isChecked
                binding?.let {
                    it.favoriteCount.apply {
                        var value =
                            text.toString().toIntOrNull() ?: 0
                        value = if (isChecked) {
                            value + 1
                        } else value.minus(1)
                        text = value.toString()
                    }
                }
                // The icon and label follow the returned Boolean. False shows the unfavorite icon
                // with the add_favorites text, and true shows the favorite icon with
                // remove_favorites.
                val isFavorite =
                    event.value as Boolean
                binding?.let {
                    it.favoriteLabel.apply {
                        val icon = it.favoriteIcon
                        if (isFavorite.not()) {
                            icon.setImageResource(R.drawable.ic_unfavorite)
                            text = getString(R.string.add_favorites)
                        } else {
                            icon.setImageResource(R.drawable.ic_favorite)
                            text = getString(R.string.remove_favorites)
                        }
                    }
                }
                // Actions are re-enabled only after both views are updated, so the user cannot
                // toggle again in between.
                setActionsClickable(true)
            }

            is ErrorResult -> setActionsClickable(true)
            is LoadingResult -> setActionsClickable(false)
            else -> {}
        }
    }
}
