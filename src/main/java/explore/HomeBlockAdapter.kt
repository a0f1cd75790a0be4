/*
 * Base of the explore screen's block list. Subclasses create and bind the rows, and each submitted
 * list is diffed against the shown one through Diff.
 */
package explore

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrevik.ekitapyurdu.network.model.HomeBlock

/**
 * The explore screen's list of home blocks. Its rows come with the screen's adapter
 * (app.explore.state.ExploreAdapter); a tap on a row is routed by the block's type (s_2 kind 15).
 */
abstract class HomeBlockAdapter : ListAdapter<HomeBlock, RecyclerView.ViewHolder>(Diff) {
    /**
     * Blocks with the same id count as one item, so an edited block is rebound in place. Full
     * equality of the two values decides whether that rebind is needed.
     */
    object Diff : DiffUtil.ItemCallback<HomeBlock>() {
        override fun areItemsTheSame(oldItem: HomeBlock, newItem: HomeBlock) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: HomeBlock, newItem: HomeBlock) = oldItem == newItem
    }
}
