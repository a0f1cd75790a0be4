/*
 * Shows favourite lists as rows, each with a title and its own horizontal RecyclerView of books.
 * submitList replaces the items and redraws every row, or turns an error into a toast. Each bind
 * builds a fresh layout manager and inner adapter, restores that row's scroll state from
 * layoutStates by position, and attaches a ScrollStateSaver for that position. The favorites
 * property gives the fragment the same map, so it can take the states and hand them back.
 */
package app.bookshelf

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.explore.state.ExploreAdapter
import app.remote.ErrorResult
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.network.model.BookFavoriteListResponse
import app.ui.binding.ExploreBookBinding
import listener.ListsActionListener

/**
 * The shelf's favourite lists (book/getbookfavoritelists): one row a list, its name over a
 * horizontal list of its books. The row's more icon opens the list menu (see all, edit, delete:
 * ListMenuClickListener), its title the list's books. A deleted list (isDeleted) keeps its place
 * but shows no row. Each row's scroll state is kept in [layoutStates] by position (ScrollStateSaver);
 * the fragment keeps it in its view model across view re-creation.
 */
class ListsAdapter(@JvmField val fragment: ListsActionListener) : RecyclerView.Adapter<ExploreListViewHolder>() {

    /** The lists (BookFavoriteListResponse). */
    @JvmField var items: List<Any?> = emptyList()

    /** Each row's saved LinearLayoutManager state, by position. */
    @JvmField var layoutStates: MutableMap<Any?, Any?> = LinkedHashMap()

    /** [layoutStates] under the name the fragment saves them by. */
    @Suppress("UNCHECKED_CAST")
    var favorites: MutableMap<Any?, Any?>
        get() = layoutStates
        set(value) { layoutStates = value }

    /** Shows the lists of a load result (SuccessResult of a list); an error is shown as a toast. */
    @Suppress("UNCHECKED_CAST")
    fun submitList(result: Any?) {
        // A SuccessResult with a null list shows no rows. An ErrorResult leaves the items as they
        // were and prefers its message over resId, so an empty message with a null resId shows
        // nothing. The toast also needs the listener to be a Fragment with a context, and any
        // other input is ignored.
        when (result) {
            is SuccessResult<*> -> { items = (result.value as List<Any?>?).orEmpty(); notifyDataSetChanged() }
            is ErrorResult -> (fragment as? Fragment)?.context?.let { context ->
                if (!result.message.isNullOrEmpty()) Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                else result.resId?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
            }
            is List<*> -> { items = result; notifyDataSetChanged() }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ExploreListViewHolder(this, ExploreBookBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))

    override fun onBindViewHolder(holder: ExploreListViewHolder, position: Int) {
        val list = items[position] as BookFavoriteListResponse
        val root = holder.binding.root
        // The height is set back to WRAP_CONTENT for a live list because a recycled holder may
        // still carry height 0 from a deleted one.
        root.visibility = if (list.isDeleted) android.view.View.GONE else android.view.View.VISIBLE
        root.layoutParams = (root.layoutParams ?: RecyclerView.LayoutParams(-1, -2)).apply {
            height = if (list.isDeleted) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        (holder.binding.titleText as TextView).text = list.name
        val recycler = holder.binding.recyclerView as RecyclerView
        val manager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
        recycler.layoutManager = manager
        holder.layoutManager = manager
        recycler.adapter = ExploreAdapter.BlockItemAdapter(list.data.orEmpty())
        (layoutStates[position] as? Parcelable)?.let { manager.onRestoreInstanceState(it) }
        // Clearing first stops a recycled view from keeping the saver of its earlier position,
        // which would store this row's scroll state under that old key.
        recycler.clearOnScrollListeners()
        recycler.addOnScrollListener(ScrollStateSaver(this, position, 0))
    }
}
