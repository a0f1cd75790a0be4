/*
 * Shows the signed-in user's book lists, or a login prompt when no stored access token decrypts to
 * a non-empty value. onViewCreated reads the token through AppStore, sets which view is visible
 * and starts loading only when signed in. It chains a ListsAdapter and an add-list footer in one
 * recycler and feeds the lists from viewModel.resultLiveData. The adapter's favorites are copied
 * into the view model when the view is destroyed, and showAddListDialog uses one layout for both
 * adding and renaming a list.
 */
package com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.bookshelf.ListsAdapter
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.BookFavoriteListResponse
import com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ExploreBookBinding
import databinding.LayoutListAddBinding
import kotlinx.coroutines.launch
import listener.ListsActionListener
import app.contents.RecyclerItemWrapper
import app.store.AppStore
import android.content.Intent
import bookshelf.*
import com.alrevik.ekitapyurdu.ui.entry.EntryActivity

@AndroidEntryPoint
class ListsFragment : Hilt_ListsFragment(0), ListsActionListener {
    /**
     * Scoped to the fragment, not its view, so favoriteMap written in onDestroyView is still there
     * when the view is created again.
     */
    val viewModel: BookShelfViewModel by viewModels()

    private var _binding: ExploreBookBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var listsAdapter: ListsAdapter? = null
    /** The binding and the lists adapter under the names the Java handlers read (null while no view). */
    val bindingOrNull get() = _binding
    val adapter get() = listsAdapter
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var favoritesAdapter: AddListFooterAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before listsAdapter is set to null; in the other order the adapter's favorites
        // would be lost.
        listsAdapter?.let { viewModel.favoriteMap = it.favorites }
        listsAdapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = bindListsView(view)
        // Both are needed below: preferences to read the stored token and cipher to decrypt it.
        if (AppStore.preferences == null || AppStore.cipher == null) {
            throw Exception("StoreUtils has not initilaized")
        }
        val preferences: SharedPreferences? = AppStore.preferences
        // A missing key or null preferences both give an empty string, which skips decryption and
        // leads to the login prompt.
        val storedToken = preferences?.getString("access_token", "") ?: ""
        var token = ""
        if (storedToken.isNotEmpty()) {
            token = AppStore.cipher!!.decrypt(storedToken)
        }
        // Without an access token the login prompt is shown instead of the lists
        if (token.isEmpty()) {
            binding.loginBinding.root.visibility = View.VISIBLE
            binding.recyclerFavorites.visibility = View.GONE
        } else {
            binding.loginBinding.root.visibility = View.GONE
            binding.recyclerFavorites.visibility = View.VISIBLE

            // Started here and cleared by the resultLiveData observer once the lists arrive.
            binding.swipeLayout.isRefreshing = true
            viewModel.loadLists()
        }
        // Swipe-to-refresh is turned off, so the layout only shows the progress spinner started
        // above.
        binding.swipeLayout.isEnabled = false

        listsAdapter = ListsAdapter(this@ListsFragment)
        favoritesAdapter = AddListFooterAdapter { showAddListDialog(null) }
        // The lists come first and the footer second, so the add-list entry always follows the
        // last list.
        binding.recyclerFavorites.adapter = ConcatAdapter(listsAdapter!!, favoritesAdapter)

        // Bound to viewLifecycleOwner so the callback stops before binding becomes null in
        // onDestroyView.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { lists ->
            binding.swipeLayout.isRefreshing = false
            listsAdapter?.submitList(lists)
        }
        binding.addListButton.setOnClickListener { showAddListDialog(null) }
        binding.loginBinding.gotoLoginButton.setOnClickListener {
            startActivity(Intent(requireContext(), EntryActivity::class.java))
        }
        // Three separate coroutines, so one suspending does not hold up the others; all are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { launchFirstState() }
        viewLifecycleOwner.lifecycleScope.launch { launchSecondState() }
        viewLifecycleOwner.lifecycleScope.launch { launchThirdState() }
    }

    /**
     * A null item opens the add form; otherwise item.item must be a BookFavoriteListResponse, or
     * the casts below throw ClassCastException.
     */
    fun showAddListDialog(item: RecyclerItemWrapper<*>?) {
        val addView = LayoutListAddBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
        val dialog = Dialog(requireContext(), R.style.BookTagDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(addView.root)

        if (item != null) {
            addView.textDialogTitle.text = getString(R.string.edit_list)
            addView.editTextEmail.editText?.setText((item.item as BookFavoriteListResponse).name)
            // Puts the cursor after the last character; for a name of 11 characters the selection
            // is 11.
            addView.editTextEmail.editText?.setSelection((item.item as BookFavoriteListResponse).name.length)
            addView.btnAddUpdateList.text = getString(R.string.edit)
        }

        // Submission goes to PopupActionListener, which receives the dialog's binding, the edited
        // item (null when adding), this fragment and the dialog.
        addView.btnAddUpdateList.setOnClickListener(PopupActionListener(addView, item, this@ListsFragment, dialog, 0))
        addView.btnCloseDialog.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    companion object {
        const val TYPE = 0
    }
}
