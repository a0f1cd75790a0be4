/*
 * Shows the books of one list in book_item rows, with the cover loaded through Glide and the title
 * and author as text. submitAll swaps the whole backing list, records the page count and redraws
 * every row. The click listener is optional and can be set at any time, because each tap reads it
 * then. Binding the last row calls onLastItemShown while the page count is above one.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.bumptech.glide.Glide

/**
 * The books of one favourite list (FavoriteBooksFragment, book/getbooksbylist): cover, title and
 * author in a book_item row; a tap goes to the item click listener. [onLastItemShown] runs when the
 * last row is bound while [totalPage] says more pages exist.
 */
class FavoriteBookAdapter(private val onLastItemShown: () -> Unit) : RecyclerView.Adapter<FavoriteBookAdapter.Holder>() {

    private val books = ArrayList<BookResponse>()
    private var onItemClick: ((BookResponse) -> Unit)? = null
    /**
     * Changed only by submitAll; it stays 0 until the first submit, and the last-row check needs
     * it above 1.
     */
    var totalPage = 0
        private set

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.book_item_image)
        val title: TextView = view.findViewById(R.id.book_item_title_text)
        val author: TextView = view.findViewById(R.id.book_item_author_text)
    }

    fun setOnItemClickListener(listener: (BookResponse) -> Unit) {
        onItemClick = listener
    }

    /** Replaces the rows with [list]; [totalPage] is the server's page count of the list. */
    fun submitAll(list: List<BookResponse>, totalPage: Int) {
        // The rows are replaced, not appended, so a caller that shows further pages must pass the
        // full combined list each time.
        books.clear()
        books.addAll(list)
        this.totalPage = totalPage
        notifyDataSetChanged()
    }

    override fun getItemCount() = books.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(parent.context).inflate(R.layout.book_item, parent, false))
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onItemClick?.invoke(books[at])
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val book = books[position]
        holder.title.text = book.title
        holder.author.text = book.author
        Glide.with(holder.cover).load(book.coverUrl).into(holder.cover)
        // With 20 rows and totalPage 3, binding position 19 calls onLastItemShown. The check reads
        // only the page count, so it fires on every bind of that row, including the rebind after
        // submitAll and scrolling back to it, and the owner must tolerate repeated calls.
        if (position == books.size - 1 && totalPage > 1) onLastItemShown()
    }
}
