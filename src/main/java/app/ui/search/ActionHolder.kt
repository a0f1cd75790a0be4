/*
 * Adapts BooksLoadStateAdapter into a LoadStateAdapter by forwarding both view-holder calls to one
 * inner instance built with the same action, so footer rows look and retry exactly as that
 * adapter's rows do.
 */
package app.ui.search

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import loadstate.BooksLoadStateAdapter

/**
 * Footer row of a paged list that keeps its retry [action] (ActionClickListener kinds 2 and 25
 * run it): the load_state_footer row of BooksLoadStateAdapter.
 */
class ActionHolder(@JvmField val action: () -> Unit) : LoadStateAdapter<BooksLoadStateAdapter.FooterHolder>() {
    private val footer = BooksLoadStateAdapter(action)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = footer.onCreateViewHolder(parent, loadState)

    override fun onBindViewHolder(holder: BooksLoadStateAdapter.FooterHolder, loadState: LoadState) = footer.onBindViewHolder(holder, loadState)
}
