/*
 * Shows search results as one-line text rows and diffs them by id2 through ListAdapter. A tap
 * reads the row's current position, then navigates from the listener, which must be a
 * SearchFragment because it is cast to one.
 */
package app.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.alrevik.ekitapyurdu.ui.main.search.SearchFragment

/** The books a search found (title and author); a tap opens the book's detail page. */
class SearchResultAdapter(val listener: ItemClickListener) : ListAdapter<BookResponse, SearchResultAdapter.Holder>(Diff) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val book = getItem(position)
        /**
         * Null fields are dropped: title X with no author shows just X.
         */
        holder.text.text = listOfNotNull(book.title, book.author).joinToString(" - ")
        holder.text.setOnClickListener {
            // The position is read at tap time, so a row moved by a later diff opens the book now
            // shown there; NO_POSITION, a row being removed, is ignored.
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            (listener as SearchFragment).findNavController()
                .navigate(R.id.action_global_book_detail_nav_graph, bundleOf("bookId2" to getItem(at).id2))
        }
    }

    object Diff : DiffUtil.ItemCallback<BookResponse>() {
        /**
         * A matching id2 marks the same book, letting changed rows update in place.
         */
        override fun areItemsTheSame(oldItem: BookResponse, newItem: BookResponse) = oldItem.id2 == newItem.id2
        override fun areContentsTheSame(oldItem: BookResponse, newItem: BookResponse) = oldItem == newItem
    }
}
