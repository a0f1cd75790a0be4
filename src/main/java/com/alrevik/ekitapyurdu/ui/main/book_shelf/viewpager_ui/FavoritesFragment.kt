/*
 * Shows the user's favorite books, or a login prompt when no usable access token is stored.
 * onViewCreated decrypts the stored token and, only when the user is logged in, asks the view
 * model to load favorites before it observes the favorites data. A new adapter with a retry footer
 * receives each emission. A load-state listener toggles an empty message and an error stub whose
 * click retries. The adapter callback reloads favorites, and the book selection and removal
 * callbacks do nothing.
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
import databinding.FragmentFavoritesBinding
import app.bridge.BookActionListener
import loadstate.BooksLoadStateAdapter as ActionHolder
import app.bookshelf.BookListAdapter
import app.store.AppStore as StoreUtils

@AndroidEntryPoint
class FavoritesFragment : Hilt_FavoritesFragment(0), BookActionListener {

    /**
     * Non-null only from onViewCreated until onDestroyView; onDestroyView dereferences it with !!.
     */
    var binding: FragmentFavoritesBinding? = null

    private val viewModel: BookShelfViewModel by viewModels()
    @JvmField var adapter: BookListAdapter? = null

    init {
        listOf(5, 6, 7, 8)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        adapter = null
        // Detaching the adapter lets the RecyclerView release it before the binding is dropped.
        binding!!.recyclerViewBookFavorite.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentFavoritesBinding.bind(view)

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
            viewModel.loadFavorites()
            bookVisibility = View.VISIBLE
        }

        binding!!.layoutFavoritesLogin.root.visibility = loginVisibility
        binding!!.recyclerViewBookFavorite.visibility = bookVisibility

        // The two-argument callback ignores its arguments and reloads the whole favorites list.
        adapter = BookListAdapter(this, false, false, { _, _ ->
            viewModel.loadFavorites()
        })

        // The footer shows append failures, and its retry re-runs the failed page load.
        binding!!.recyclerViewBookFavorite.adapter = adapter?.withLoadStateFooter(ActionHolder { adapter?.retry() })

        adapter?.addLoadStateListener {
            // Example: logged in with 0 items after a failed refresh shows both the empty text and
            // the error stub; once items arrive both are hidden.
            binding?.textFavoritesEmpty?.visibility =
                if (!loggedOut && adapter?.itemCount == 0) View.VISIBLE else View.GONE
            // A failed first load shows the error stub, whose click retries.
            binding?.layoutFavoritesError?.visibility =
                if ((it as CombinedLoadStates).refresh is LoadState.Error && adapter?.itemCount == 0) View.VISIBLE else View.GONE
        }

        viewModel.favorites.observe(viewLifecycleOwner) { books ->
            adapter?.submitData(viewLifecycleOwner.lifecycle, books)
        }

        binding!!.layoutFavoritesLogin.gotoLoginButton.setOnClickListener {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }

        // The click handler is attached only once the stub inflates, which happens the first time
        // its visibility becomes VISIBLE.
        binding!!.layoutFavoritesError.setOnInflateListener {
            _, inflated -> inflated.setOnClickListener { adapter?.retry() }
        }
    }

    override fun onBookSelected(book: Book) { }

    override fun onBookRemoved(book: Book) { }

    companion object {
        const val TYPE = 0
    }
}
