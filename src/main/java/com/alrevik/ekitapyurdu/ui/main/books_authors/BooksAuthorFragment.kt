/*
 * Shows the paged books of the author whose id comes from the navigation arguments, with a
 * load-state footer and a toolbar menu. onCreate puts the id into authorIdLive. onViewCreated
 * binds the layout, installs the menu with its exit transition and attaches the adapter with its
 * footer. Load states and resultState values go to BooksAuthorFragmentHandler instances built with
 * different selector numbers. onDestroyView clears the adapter and binding fields.
 */
package com.alrevik.ekitapyurdu.ui.main.books_authors

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.ui.binding.ProgressRecyclerButtonBinding
import app.books.BooksAuthorFragmentArgs
import app.books.BooksAuthorLambda as BooksAuthorFragmentHandler
import app.click.ActionClickListener
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.viewmodel.BooksAuthorViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.setupMorphSharedAxisExitTransition
import app.flow.LambdaDispatcher
import java.util.concurrent.TimeUnit
import loadstate.BooksLoadStateAdapter
import app.publishers.ui.BooksAdapter as AuthorBookAdapter

@AndroidEntryPoint
class BooksAuthorFragment : Hilt_BooksAuthorFragment(0) {

    companion object {
        const val DEFAULT_ARG = 0
    }

    @JvmField
    var listAdapter: AuthorBookAdapter? = null
    var binding: ProgressRecyclerButtonBinding? = null
    val viewModel: BooksAuthorViewModel by viewModels()
    private val navArgs: BooksAuthorFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per fragment instance, so recreating the view does not set the author id again.
        viewModel.authorIdLive.value = navArgs.authorId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listAdapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        postponeEnterTransition(400, TimeUnit.MILLISECONDS)
        binding = ProgressRecyclerButtonBinding.bind(view)
        // Only the clicked item's id reaches the handler built with selector 2; the third callback
        // is left null.
        setupMorphSharedAxisExitTransition(R.menu.book_list_menu, { BooksAuthorFragmentHandler(this, 2)(it.itemId) }, null)
        listAdapter = AuthorBookAdapter(LambdaDispatcher(4, this))
        binding!!.button.setOnClickListener(ActionClickListener(6, this))
        // The recycler gets the wrapper returned by withLoadStateFooter, not listAdapter itself;
        // the retry lambda reads listAdapter at call time.
        binding!!.recyclerView.adapter = listAdapter?.withLoadStateFooter(BooksLoadStateAdapter { listAdapter?.retry() })
        listAdapter?.addLoadStateListener { BooksAuthorFragmentHandler(this, 0)(it) }
        // Here each resultState value goes to the handler with selector 1 rather than being
        // submitted to the adapter directly.
        viewModel.resultState.observe(viewLifecycleOwner) { BooksAuthorFragmentHandler(this, 1)(it) }
    }
}
