/*
 * Shows each book's cover at a fixed item width and, on tap, navigates to the global book detail
 * destination with the book's id2 under bookId2. The shared Diff object pairs old and new rows by
 * id2 and rebinds a pair only when equals reports a change.
 */
package app.explore.state

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.BookResponse
import com.bumptech.glide.Glide
import databinding.ImageItemBinding
import explore.BlockViewHolder

/**
 * The books of one custom list row (CustomListAdapter mode 1): their covers in a horizontal list,
 * stable ids by book id; a tap opens the book's detail.
 */
class ExploreBlockAdapter : ListAdapter<BookResponse, BlockViewHolder>(Diff) {

    /**
     * Item ids come from id, unlike the diff, which matches rows by id2.
     */
    override fun getItemId(position: Int): Long = getItem(position).id.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder {
        val binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val size = parent.resources.getDimensionPixelSize(R.dimen.explore_block_item_width)
        binding.root.layoutParams = RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT)
        val holder = BlockViewHolder(binding)
        binding.root.setOnClickListener { view ->
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) {
                view.findNavController().navigate(
                    R.id.action_global_book_detail_nav_graph, bundleOf("bookId2" to getItem(at).id2), null, null
                )
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        val book = getItem(position)
        holder.binding.root.contentDescription = book.title
        // A null coverUrl is passed to Glide unchanged.
        Glide.with(holder.binding.root.context).load(book.coverUrl).into(holder.binding.root)
    }

    object Diff : DiffUtil.ItemCallback<BookResponse>() {
        override fun areItemsTheSame(oldItem: BookResponse, newItem: BookResponse) = oldItem.id2 == newItem.id2
        override fun areContentsTheSame(oldItem: BookResponse, newItem: BookResponse) = oldItem == newItem
    }
}
