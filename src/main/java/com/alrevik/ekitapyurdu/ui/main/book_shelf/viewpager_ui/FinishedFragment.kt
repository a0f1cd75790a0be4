/*
 * Shows the user's finished books, or a login prompt when no usable access token is stored.
 * onViewCreated decrypts the stored token and, only for a logged-in user, asks the view model to
 * load finished books before it observes them. A new adapter with a retry footer receives each
 * emission. A load-state listener toggles an empty message and an error stub whose click retries.
 * The adapter callback reloads the finished list, and the selection and removal callbacks do
 * nothing.
 */
package com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.alrevik.ekitapyurdu.data.model.Book
import com.alrevik.ekitapyurdu.ui.entry.EntryActivity as LoginActivity
import com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentFinishedBinding
import app.bridge.BookActionListener
import loadstate.BooksLoadStateAdapter as ActionHolder
import app.bookshelf.BookListAdapter
import app.store.AppStore as StoreUtils

@AndroidEntryPoint
class FinishedFragment : Hilt_FinishedFragment(0), BookActionListener {

    /**
     * Non-null only from onViewCreated until onDestroyView; onDestroyView dereferences it with !!.
     */
    var binding: FragmentFinishedBinding? = null

    private val viewModel: BookShelfViewModel by viewModels()

    @JvmField var adapter: BookListAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()

        adapter = null
        // Detaching the adapter lets the RecyclerView release it before the binding is dropped.
        binding!!.recyclerViewBookFinished.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentFinishedBinding.bind(view)

        if (StoreUtils.preferences == null || StoreUtils.decryptor == null) {
            // StoreUtils must be set up before this view is created; otherwise the fragment fails
            // here instead of treating the user as logged out.
            throw Exception("StoreUtils has not initilaized")
        }
        // A missing key gives "", and a decrypted empty string also counts as logged out.
        val storedToken = StoreUtils.preferences?.getString("access_token", "") ?: ""
        var token = ""
        if (storedToken.isNotEmpty()) {
            token = StoreUtils.decryptor!!.decrypt(storedToken)
        }
        val loggedOut = token.isEmpty()
        var loginVisibility = View.GONE
        var bookVisibility = View.GONE

        if (loggedOut) {
            loginVisibility = View.VISIBLE
        } else {
            // The load is only triggered for a logged-in user, so a logged-out view fetches
            // nothing and only the login layout is shown.
            viewModel.loadFinished()
            bookVisibility = View.VISIBLE
        }

        binding!!.layoutFinishedLogin.root.visibility = loginVisibility
        binding!!.recyclerViewBookFinished.visibility = bookVisibility

        // The two-argument callback ignores its arguments and reloads the whole finished list.
        adapter = BookListAdapter(this, false, true, { _, _ -> viewModel.loadFinished() })

        // The footer shows append failures, and its retry re-runs the failed page load.
        binding!!.recyclerViewBookFinished.adapter = adapter?.withLoadStateFooter(ActionHolder { adapter?.retry() })

        adapter?.addLoadStateListener {
            // Example: logged in with 0 items after a failed refresh shows both the empty text and
            // the error stub; once items arrive both are hidden.
            binding?.textFinishedEmpty?.visibility =
                if (!loggedOut && adapter?.itemCount == 0) View.VISIBLE else View.GONE
            // A failed first load shows the error stub, whose click retries.
            binding?.layoutFinishedError?.visibility =
                if ((it as CombinedLoadStates).refresh is LoadState.Error && adapter?.itemCount == 0) View.VISIBLE else View.GONE
        }

        viewModel.finished.observe(viewLifecycleOwner) { books ->
            adapter?.submitData(viewLifecycleOwner.lifecycle, books)
        }

        binding!!.layoutFinishedLogin.gotoLoginButton.setOnClickListener {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }

        // The click handler is attached only once the stub inflates, which happens the first time
        // its visibility becomes VISIBLE.
        binding!!.layoutFinishedError.setOnInflateListener {
            _, inflated ->  inflated.setOnClickListener { adapter?.retry() }
        }
    }

    override fun onBookSelected(book: Book) { }

    override fun onBookRemoved(book: Book) { }

    companion object {
        const val TYPE = 0
    }
}
