/*
 * Holds one block row of the explore screen. The listener is set once at creation and on each tap
 * builds an s_2 of kind 15 from this holder and the adapter.
 */
package explore

import androidx.lifecycle.s_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** One home block of the explore screen. A tap opens the page of the block's type (s_2 kind 15). */
class HomeBlockViewHolder(@JvmField val binding: ViewBinding, adapter: HomeBlockAdapter) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { s_2(this, 15, adapter).invoke() }
    }
}
