/*
 * Binds each home block as a row that holds its own horizontal list, and keeps that list's scroll
 * place per block key. onBindViewHolder tags the row with the key, gives the inner list a new item
 * adapter, then restores the saved layout state or, lacking one, scrolls to the saved position.
 * saveState fills both maps whenever a row is recycled or detached.
 */
package app.explore.state

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.BlockClickAction
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.HomeBlock
import com.alrevik.ekitapyurdu.network.model.HomeBlockData
import com.bumptech.glide.Glide
import databinding.ImageItemBinding
import androidx.viewbinding.ViewBinding
import explore.AuthorViewHolder
import explore.BlockViewHolder
import explore.BookViewHolder
import explore.CategoryBlockViewHolder
import explore.HomeBlockAdapter
import explore.HomeBlockDataAdapter
import explore.HomeBlockViewHolder

/** A home block of the explore page (book/homeblocknew, and the KY-order block). */
typealias Explore = HomeBlock

/**
 * The explore page: one row a home block, its name over a horizontal list of its items. A tap on
 * a row opens the block's own page (HomeBlockViewHolder, s_2 kind 15); a tap on an item goes by
 * the block's type: sliders and publishers to [BlockClickAction] (kind 2, by the item's type),
 * authors to AuthorViewHolder, categories to CategoryBlockViewHolder, books to BookViewHolder.
 * Each row's scroll state is kept by block across rebinds and view re-creation ([layoutStates],
 * [sliderPositions]; the fragment saves them in its view model).
 */
class ExploreAdapter : HomeBlockAdapter() {

    /** Each row's saved list state (LinearLayoutManager's), by block key. */
    var layoutStates: MutableMap<Any?, Any?> = LinkedHashMap()

    /** The first visible item of each row, by block key. */
    var sliderPositions: MutableMap<Any?, Any?> = LinkedHashMap()

    /** [layoutStates] under the name the fragment saves them by. */
    var items: MutableMap<Any?, Any?>
        get() = layoutStates
        set(value) { layoutStates = value }

    /** The list's state restoration policy by its ordinal (0 allow, 1 when not empty, 2 prevent). */
    fun setMode(mode: Int) {
        // mode indexes the enum, so a value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        stateRestorationPolicy = StateRestorationPolicy.values()[mode]
    }

    /**
     * The id, type id and name together form the key. A List compares and hashes by content, so a
     * new HomeBlock object with the same three values finds the same saved state and keeps the
     * same item id.
     */
    private fun keyOf(block: HomeBlock): Any = listOf(block.id, block.typeId, block.name)

    override fun getItemId(position: Int): Long = keyOf(getItem(position)).hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each row gets its own horizontal LinearLayoutManager, which saveState later casts back
        // and reads.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.explore_block_item, parent, false) as ViewGroup
        root.findViewById<RecyclerView>(R.id.recycler_explore_block).layoutManager =
            LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        return HomeBlockViewHolder(ViewBinding { root }, this)
    }

    private val RecyclerView.ViewHolder.list: RecyclerView get() = itemView.findViewById(R.id.recycler_explore_block)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val block = getItem(position)
        // saveState reads this tag as the key. A row that was never bound has a null tag and is
        // not saved.
        holder.itemView.tag = keyOf(block)
        holder.itemView.findViewById<TextView>(R.id.text_explore_block_title).text = block.name
        @Suppress("UNCHECKED_CAST")
        holder.list.adapter = BlockItemAdapter(block.typeId).apply { submitList(block.data as List<HomeBlockData>?) }
        val state = layoutStates[holder.itemView.tag]
        // The layout state wins because it also holds the offset inside the first item. The
        // position is the fallback, for example when only sliderPositions was filled from outside.
        if (state is Parcelable) {
            holder.list.layoutManager?.onRestoreInstanceState(state)
        } else {
            (sliderPositions[holder.itemView.tag] as? Int)?.let { holder.list.scrollToPosition(it) }
        }
    }

    /**
     * Saving on both recycle and detach keeps the place of rows that scroll away and of rows torn
     * down with the whole list.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        saveState(holder)
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        saveState(holder)
        super.onViewDetachedFromWindow(holder)
    }

    private fun saveState(holder: RecyclerView.ViewHolder) {
        val key = holder.itemView.tag ?: return
        val manager = holder.list.layoutManager as LinearLayoutManager? ?: return
        manager.onSaveInstanceState()?.let { layoutStates[key] = it }
        // With nothing laid out, the first visible position is NO_POSITION, -1. coerceAtLeast
        // turns it into 0, so a later bind scrolls to the start.
        sliderPositions[key] = manager.findFirstVisibleItemPosition().coerceAtLeast(0)
    }

    /** The items of one block (of type [typeId]): their cover or banner image. */
    class BlockItemAdapter(private val typeId: Int) : HomeBlockDataAdapter() {

        /** Book items alone (the bookshelf's favourite-list rows). */
        constructor(books: List<HomeBlockData>) : this(2) { submitList(books) }

        /**
         * Every item takes the block's typeId as its view type, so one inner list builds only one
         * kind of holder. For typeId 4, all holders are AuthorViewHolder.
         */
        override fun getItemViewType(position: Int) = typeId

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val size = parent.resources.getDimensionPixelSize(R.dimen.explore_block_item_width)
            binding.root.layoutParams = RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT)
            return when (viewType) {
                // Only types 1 and 7 get a click listener here. The position is read at click
                // time, and a click on a holder being removed (NO_POSITION) is ignored.
                1, 7 -> BlockViewHolder(binding).also { holder ->
                    binding.root.setOnClickListener {
                        val at = holder.bindingAdapterPosition
                        if (at != RecyclerView.NO_POSITION) BlockClickAction(getItem(at), holder, binding, 2).invoke()
                    }
                }
                4 -> AuthorViewHolder(binding, this)
                5 -> CategoryBlockViewHolder(binding)
                else -> BookViewHolder(binding, this)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            (holder as? CategoryBlockViewHolder)?.bind(item)
            val image = holder.itemView as ImageView
            image.contentDescription = item.title ?: item.name
            // A null or empty coverUrl falls back to imagePath; for example, coverUrl "" loads
            // imagePath.
            Glide.with(image.context).load(item.coverUrl?.takeIf { it.isNotEmpty() } ?: item.imagePath).into(image)
        }
    }
}
