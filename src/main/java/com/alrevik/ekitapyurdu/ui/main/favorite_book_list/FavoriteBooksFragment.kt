/*
 * Shows the books of one favorite list. onViewCreated binds the layout's recycler view, attaches
 * an adapter whose item clicks go to openBookDetail, and passes the navigation argument's list id
 * to the view model's repository. It then pushes each successful result from the view model into
 * the adapter, along with its page count. The binding and adapter exist only between onViewCreated
 * and onDestroyView, where both are cleared.
 */
package com.alrevik.ekitapyurdu.ui.main.favorite_book_list

import adapters.FavoriteBookAdapter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.FrameRecyclerBinding
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.viewmodel.FavoriteBookViewModel
import dagger.hilt.android.AndroidEntryPoint
import ui.favorites.args.FavoriteBooksFragmentArgs
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class FavoriteBooksFragment : Hilt_FavoriteBooksFragment(0) {

    private val viewModel by viewModels<FavoriteBookViewModel>()
    private var binding: FrameRecyclerBinding? = null

    private val args by navArgs<FavoriteBooksFragmentArgs>()
    private var adapter: FavoriteBookAdapter? = null
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits for at most 400 ms and then starts even if nothing resumes
        // it.
        postponeEnterTransition(400L, TimeUnit.MILLISECONDS)

        // If the layout lacks this id, view creation fails with an exception that names the
        // missing resource.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_favorite_book)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_favorite_book)
            )
        // The root view must be a FrameLayout, or the cast throws.
        binding =
            FrameRecyclerBinding(
                view as FrameLayout,
                recyclerView,
                2
            )

        adapter = FavoriteBookAdapter { }

        binding!!.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { book ->
            openBookDetail(book)
        }

        viewModel.repository.setListId(args.listId)

        // The observer is tied to the view lifecycle, so it stops with the view. Each result pairs
        // a total page count (first) with a book list (second). A null list is skipped, so the
        // adapter keeps its current rows.
        viewModel.resultState.observe(viewLifecycleOwner) { result ->
            result.onSuccess(
                doSomething = {
                    it.second?.let { data ->
                        adapter?.submitAll(
                            list = data,
                            totalPage = it.first
                        )
                    }
                },
                doAfterLoading = {}
            )
        }
    }

}
