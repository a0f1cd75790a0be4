/*
 * Shows a flat list of mixed items as one-line text rows, choosing each row's text and tap action
 * by the item's runtime type. setItems casts its untyped argument to a list, drops null entries
 * and submits it, and ListAdapter diffs it against the list on screen with Diff before rows are
 * rebound. A tap on a category or book row navigates with that item's ids in the argument bundle;
 * any other row ignores taps.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.alrevik.ekitapyurdu.network.model.CategoryResponse
import com.alrevik.ekitapyurdu.network.model.HelpCenter

/**
 * The plain lists of the search, categories and help screens. kind 0 and 3: categories (a tap opens
 * the category's books), 1: help-centre questions with their answers, 2: popular books (a tap
 * opens the book).
 */
class SearchAdapter(val kind: Int) : ListAdapter<Any, SearchAdapter.Holder>(Diff) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** Shows the list of a successful load (the value of a SuccessResult). */
    fun setItems(items: Any?) = submitList((items as List<*>?)?.filterNotNull())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * A book with title "Dune" and a null author shows just "Dune", because listOfNotNull
         * drops the null before the " - " join; any other type falls back to toString().
         */
        when (val item = getItem(position)) {
            is CategoryResponse -> holder.text.text = item.title
            is HelpCenter -> holder.text.text = item.title + "\n" + item.description
            is BookResponse -> holder.text.text = listOfNotNull(item.title, item.author).joinToString(" - ")
            else -> holder.text.text = item.toString()
        }
        /**
         * The position is read at tap time, not at bind time, so a row moved by a later diff opens
         * the item now under it.
         */
        holder.text.setOnClickListener { view ->
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            when (val item = getItem(at)) {
                is CategoryResponse -> view.findNavController().navigate(R.id.action_global_category_nav_graph,
                    bundleOf("category" to item.id, "title" to item.title))
                is BookResponse -> view.findNavController().navigate(R.id.action_global_book_detail_nav_graph,
                    bundleOf("bookId2" to item.id2))
            }
        }
    }

    /**
     * Both checks use equals, so an item whose fields change counts as a different item: its row
     * is removed and reinserted, not updated in place.
     */
    object Diff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
