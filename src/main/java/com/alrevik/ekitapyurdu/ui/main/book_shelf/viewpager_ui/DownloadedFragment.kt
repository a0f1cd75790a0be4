/*
 * Shows the user's downloaded books, or a login prompt when no usable access token is stored.
 * onViewCreated reads the encrypted token from StoreUtils preferences and decrypts it, which
 * decides whether the login layout or the list is shown. It then attaches a new adapter, shows an
 * empty message when a logged-in list has no items, and submits every bookshelf emission from the
 * view model. Removals reported by the adapter go to the view model, and selections are ignored.
 */
package com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.ui.entry.EntryActivity as LoginActivity
import com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentDownloadedBinding
import app.bridge.BookActionListener
import app.bookshelf.BookListAdapter
import app.store.AppStore as StoreUtils

@AndroidEntryPoint
class DownloadedFragment : Hilt_DownloadedFragment(0),
    BookActionListener {

    /**
     * Non-null only from onViewCreated until onDestroyView; onDestroyView dereferences it with !!.
     */
    var binding: FragmentDownloadedBinding? = null

    private val viewModel: BookShelfViewModel by viewModels()

    @JvmField var adapter: BookListAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching the adapter first lets the RecyclerView release it before the fragment's own
        // references are cleared.
        binding!!.downloadRecyclerView.adapter = null
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentDownloadedBinding.bind(view)

        // Check if the user is logged in
        if (StoreUtils.preferences == null || StoreUtils.decryptor == null) {
            // Both must be set before this view is created; otherwise the fragment fails here
            // instead of treating the user as logged out.
            throw Exception("StoreUtils has not initilaized")
        }
        // A missing key or a null result gives "", which skips decryption below.
        val storedToken = StoreUtils.preferences?.getString("access_token", "") ?: ""
        var token = ""
        if (storedToken.isNotEmpty()) {
            // Only non-empty stored values are decrypted; a decrypted empty string still counts as
            // logged out.
            token = StoreUtils.decryptor!!.decrypt(storedToken)
        }
        val loggedOut = token.isEmpty()
        // Exactly one of the login layout and the list ends up VISIBLE; the other stays GONE.
        var loginVisibility = View.GONE
        var bookVisibility = View.GONE

        if (loggedOut) {
            loginVisibility = View.VISIBLE
        } else {
            bookVisibility = View.VISIBLE
        }

        binding!!.layoutDownloadedLogin.root.visibility = loginVisibility

        binding!!.downloadRecyclerView.visibility = bookVisibility

        // The fragment passes itself as the listener, so removals made in the list reach
        // onBookRemoved.
        adapter = BookListAdapter(this, true, false, null)
        binding!!.downloadRecyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DownloadedFragment.adapter

            // Runs on every load-state change: logged in with 0 items shows the empty text, while
            // logged out keeps it hidden because the login layout covers that case.
            this@DownloadedFragment.adapter?.addLoadStateListener {
                binding?.textDownloadedEmpty?.visibility =
                    if (!loggedOut && this@DownloadedFragment.adapter?.itemCount == 0) View.VISIBLE else View.GONE
            }
        }

        // Update the book list in the adapter when the downloaded books change
        viewModel.bookshelfState.observe(viewLifecycleOwner) { books ->
            adapter?.submitData(viewLifecycleOwner.lifecycle, books)
        }

        // Opens EntryActivity so the user can sign in.
        binding!!.layoutDownloadedLogin.gotoLoginButton.setOnClickListener {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    override fun onBookSelected(book: Book) { }

    /**
     * Hands the removal to the view model, which owns the bookshelf data.
     */
    override fun onBookRemoved(book: Book) = viewModel.removeBook(book)
}
