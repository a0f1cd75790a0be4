/*
 * Binds a paged list of books into two-line platform rows, title above author, through
 * PagingDataAdapter. Each row's click listener is set once, when its holder is created, and looks
 * the item up at tap time, handing its id and id2 to the constructor's callback. Diff matches rows
 * by id2 and then compares whole items with equals.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alrevik.ekitapyurdu.network.model.BookResponse

/**
 * The paged list of the KY-order books (book/getkyorderbooks): title and author a row. A tap hands
 * the book's id and id2 to [onBookClick] (app.flow.LambdaDispatcher opens the book's detail).
 */
class BookCountAdapter(private val onBookClick: (Any, Any) -> Any?) :
    PagingDataAdapter<Any, BookCountAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val author: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            // A placeholder row has a null item, so tapping it before its page arrives does
            // nothing.
            val book = getItem(at) as BookResponse? ?: return@setOnClickListener
            onBookClick(book.id, book.id2)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A placeholder (null) row shows nothing until its page arrives.
        val book = getItem(position) as BookResponse?
        holder.title.text = book?.title.orEmpty()
        holder.author.text = book?.author.orEmpty()
    }

    object Diff : DiffUtil.ItemCallback<Any>() {
        /**
         * Two items that are not books, or two books whose id2 is null, both give null here and so
         * count as the same item.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            (oldItem as? BookResponse)?.id2 == (newItem as? BookResponse)?.id2
        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
