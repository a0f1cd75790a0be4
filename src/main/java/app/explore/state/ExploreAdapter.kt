package app.explore.state

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.flow.BlockClickAction
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.HomeBlock
import com.alrevik.ekitapyurdu.network.model.HomeBlockData
import com.bumptech.glide.Glide
import databinding.ImageItemBinding
import explore.BlockViewHolder

/** A home block of the explore page (book/homeblocknew, and the KY-order block). */
typealias Explore = HomeBlock

/**
 * The explore page: one row a home block, its name over a horizontal list of its items. A tap on
 * an item goes to [BlockClickAction] (kind 2: book detail, ad, category, custom list, author,
 * publisher …). Each row's scroll state is kept by block across rebinds and view re-creation
 * ([layoutStates], [sliderPositions]; the fragment saves them in its view model).
 */
class ExploreAdapter : ListAdapter<HomeBlock, ExploreAdapter.RowHolder>(Diff) {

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
        stateRestorationPolicy = StateRestorationPolicy.values()[mode]
    }

    class RowHolder(val root: ViewGroup) : RecyclerView.ViewHolder(root) {
        val title: TextView = root.findViewById(R.id.text_explore_block_title)
        val list: RecyclerView = root.findViewById(R.id.recycler_explore_block)
        var key: Any? = null
    }

    private fun keyOf(block: HomeBlock): Any = listOf(block.id, block.typeId, block.name)

    override fun getItemId(position: Int): Long = keyOf(getItem(position)).hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.explore_block_item, parent, false) as ViewGroup
        val holder = RowHolder(root)
        holder.list.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        return holder
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val block = getItem(position)
        holder.key = keyOf(block)
        holder.title.text = block.name
        @Suppress("UNCHECKED_CAST")
        holder.list.adapter = BlockItemAdapter((block.data as List<HomeBlockData>?).orEmpty())
        val state = layoutStates[holder.key]
        if (state is Parcelable) {
            holder.list.layoutManager?.onRestoreInstanceState(state)
        } else {
            (sliderPositions[holder.key] as? Int)?.let { holder.list.scrollToPosition(it) }
        }
    }

    override fun onViewRecycled(holder: RowHolder) {
        saveState(holder)
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: RowHolder) {
        saveState(holder)
        super.onViewDetachedFromWindow(holder)
    }

    private fun saveState(holder: RowHolder) {
        val key = holder.key ?: return
        val manager = holder.list.layoutManager as LinearLayoutManager? ?: return
        manager.onSaveInstanceState()?.let { layoutStates[key] = it }
        sliderPositions[key] = manager.findFirstVisibleItemPosition().coerceAtLeast(0)
    }

    /** The items of one block: their cover or banner image. */
    class BlockItemAdapter(private val data: List<HomeBlockData>) : RecyclerView.Adapter<BlockViewHolder>() {

        override fun getItemCount() = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder {
            val binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val size = parent.resources.getDimensionPixelSize(R.dimen.explore_block_item_width)
            binding.root.layoutParams = RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT)
            val holder = BlockViewHolder(binding)
            binding.root.setOnClickListener {
                val at = holder.bindingAdapterPosition
                if (at != RecyclerView.NO_POSITION) BlockClickAction(data[at], holder, binding, 2).invoke()
            }
            return holder
        }

        override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
            val item = data[position]
            holder.binding.root.contentDescription = item.title ?: item.name
            val image = item.coverUrl?.takeIf { it.isNotEmpty() } ?: item.imagePath
            Glide.with(holder.binding.root.context).load(image).into(holder.binding.root)
        }
    }

    object Diff : DiffUtil.ItemCallback<HomeBlock>() {
        override fun areItemsTheSame(oldItem: HomeBlock, newItem: HomeBlock) =
            oldItem.id == newItem.id && oldItem.typeId == newItem.typeId && oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: HomeBlock, newItem: HomeBlock) = oldItem == newItem
    }
}
