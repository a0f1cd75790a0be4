/*
 * Shows the paged books of the category given in the navigation arguments, with a load-state
 * footer and a menu-driven exit transition. onCreate writes the category into categoryIdLive.
 * While the view exists, resultState pages are submitted to the BookAdapter.
 * BooksCategoryFragmentHandler instances built with selectors 0 to 3 take item actions, load-state
 * changes and the two menu callbacks. onDestroyView detaches the adapter from the recycler view
 * before dropping the binding.
 */
package com.alrevik.ekitapyurdu.ui.main.books_categories

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BooksCategoryBinding
import books.BookAdapter
import books.BooksCategoryFragmentArgs
import books.BooksCategoryFragmentHandler
import app.click.ActionClickListener
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksCategoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.setupMorphSharedAxisExitTransition
import java.util.concurrent.TimeUnit
import loadstate.BooksLoadStateAdapter

@AndroidEntryPoint
class BooksCategoryFragment : Hilt_BooksCategoryFragment(0) {

    companion object {
        const val DEFAULT_ARG = 0
    }

    @JvmField
    var listAdapter: BookAdapter? = null
    @JvmField var binding: BooksCategoryBinding? = null
    val viewModel: BooksCategoryViewModel by viewModels()
    private val navArgs: BooksCategoryFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Written once per fragment instance, not on each view recreation.
        viewModel.categoryIdLive.value = navArgs.category
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding!!.recyclerView as RecyclerView).adapter = null
        listAdapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        postponeEnterTransition(400, TimeUnit.MILLISECONDS)
        binding = BooksCategoryBinding.bind(view)
        // Both menu callbacks are handlers on this fragment, told apart only by selectors 2 and 3.
        setupMorphSharedAxisExitTransition(
            R.menu.book_list_menu,
            BooksCategoryFragmentHandler(this, 2),
            BooksCategoryFragmentHandler(this, 3)
        )
        listAdapter = BookAdapter(BooksCategoryFragmentHandler(this, 0))
        binding!!.button.setOnClickListener(ActionClickListener(7, this))
        (binding!!.recyclerView as RecyclerView).adapter = listAdapter?.withLoadStateFooter(BooksLoadStateAdapter { listAdapter?.retry() })
        listAdapter?.addLoadStateListener(BooksCategoryFragmentHandler(this, 1))
        // Using the view's lifecycle stops page collection when the view is destroyed, while the
        // view model keeps resultState.
        viewModel.resultState.observe(viewLifecycleOwner) { listAdapter?.submitData(viewLifecycleOwner.lifecycle, it as androidx.paging.PagingData<com.alrevik.ekitapyurdu.network.model.BookResponse>) }
    }
}
