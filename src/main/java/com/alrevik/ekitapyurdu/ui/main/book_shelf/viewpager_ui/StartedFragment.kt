/*
 * Shows the paged list of books the user has started, or a login stub when no stored access token
 * decrypts to a non-empty value. The view model's loading LiveData pushes PagingData into a
 * BookListAdapter with a load-state footer whose retry calls the adapter's retry.
 * BookShelfStateHandler listens to the adapter's load states and is told whether the user is
 * signed out. Tapping a book opens it in the reader, and onBookSelected asks for confirmation
 * before deleting it from the started list.
 */
package com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.bookshelf.BookListAdapter
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.StubRecyclerBinding
import app.bridge.BookActionListener
import loadstate.BooksLoadStateAdapter as ActionHolder
import bookshelf.BookShelfStateHandler
import bookshelf.collectStartedState
import bookshelf.openInReader
import com.alrevik.ekitapyurdu.ui.entry.EntryActivity
import android.content.Intent
import ui.adapter.books.RetryButtonInflateListener
import app.store.AppStore

@AndroidEntryPoint
class StartedFragment : Hilt_StartedFragment(0), BookActionListener {
    val viewModel: BookShelfViewModel by viewModels()
    private var _binding: StubRecyclerBinding? = null
    /**
     * Throws NullPointerException between onDestroyView and the next onViewCreated.
     */
    val binding get() = _binding!!
    private var startedAdapter: BookListAdapter? = null
    /** The list's adapter under the name the load-state handler reads. */
    val adapter get() = startedAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        startedAdapter = null
        // Must run before _binding is cleared, because binding throws once it is null; it also
        // releases the RecyclerView's hold on the adapter.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = StubRecyclerBinding.bind(view)

        if (AppStore.preferences == null || AppStore.cipher == null) {
            throw Exception("StoreUtils has not initilaized")
        }
        val preferences: SharedPreferences? = AppStore.preferences
        // A missing key or null preferences give an empty string, which skips decryption and
        // leaves the user signed out.
        val storedToken = preferences?.getString("access_token", "") ?: ""
        var token = ""
        if (storedToken.isNotEmpty()) {
            token = AppStore.cipher!!.decrypt(storedToken)
        }
        // Without an access token the login prompt is shown instead of the books
        if (token.isEmpty()) {
            binding.emptyStub.root.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            // Paging starts only with a token; when signed out the recycler stays hidden and
            // nothing is loaded.
            viewModel.loadStarted()
            binding.emptyStub.root.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }

        // The callback ignores its second argument and opens the book by its id.
        startedAdapter = BookListAdapter(this@StartedFragment, false, false) { bookId, _ ->
            openInReader(bookId)
        }
        // Retry goes through startedAdapter?, so once the view is destroyed it does nothing.
        binding.recyclerView.adapter = startedAdapter?.withLoadStateFooter(
            ActionHolder { startedAdapter?.retry() }
        )
        // The last argument is true when no token was found, the same condition that shows the
        // login stub.
        startedAdapter?.addLoadStateListener(
            BookShelfStateHandler(3, this@StartedFragment, token.isEmpty())
        )

        // Passing the view lifecycle ties paging to the view, so it stops when the view is
        // destroyed.
        viewModel.loading.observe(viewLifecycleOwner) { pagingData ->
            startedAdapter?.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }
        // Suspends until the view lifecycle is at least CREATED and is cancelled with it.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { collectStartedState() }
        binding.emptyStub.gotoLoginButton.setOnClickListener { startActivity(Intent(requireContext(), EntryActivity::class.java)) }
        binding.stub.setOnInflateListener(RetryButtonInflateListener(3, this))
    }

    // Asks for confirmation before removing the book from the started list
    override fun onBookSelected(book: Book) {
        val bookId = book.bookId
        with(AlertDialog.Builder(requireContext())) {
            setMessage(getString(R.string.are_you_sure_started_book_delete))
            // The delete runs only on the positive button; the negative button just closes the
            // dialog.
            setPositiveButton(getString(R.string.yes)) { _, _ -> viewModel.deleteStartedBook(bookId) }
            setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
            create().show()
        }
    }

    /**
     * Left empty, so a removal callback changes nothing here.
     */
    override fun onBookRemoved(book: Book) {}

    companion object {
        const val TYPE = 0
        /** Read by the shared dialog listener (DialogDismissListener kind 5) to touch this class. */
        const val DEFAULT_ARG_VALUE = 0
    }
}
