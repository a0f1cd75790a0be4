/*
 * Base of the entry list inside one home block. Subclasses create and bind the rows, and each
 * submitted list is diffed against the shown one through Diff.
 */
package explore

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrevik.ekitapyurdu.network.model.HomeBlockData

/**
 * The entries of one home block (authors, books, covers). Its rows come with the explore screen's
 * adapter (app.explore.state.ExploreAdapter); taps go through s_2 kinds 11-13.
 */
abstract class HomeBlockDataAdapter : ListAdapter<HomeBlockData, RecyclerView.ViewHolder>(Diff) {
    /**
     * Entries are matched by id, so a changed entry keeps its row. It is rebound only when the two
     * values are not equal.
     */
    object Diff : DiffUtil.ItemCallback<HomeBlockData>() {
        override fun areItemsTheSame(oldItem: HomeBlockData, newItem: HomeBlockData) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: HomeBlockData, newItem: HomeBlockData) = oldItem == newItem
    }
}
