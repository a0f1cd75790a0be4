/*
 * Holds a cover row of a home block. Its tap listener is set once, when the holder is made, and on
 * each tap builds an s_2 of kind 13 from this holder and the adapter and runs it.
 */
package explore

import androidx.lifecycle.s_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A book cover of an explore block. A tap opens it (s_2 kind 13). */
class BookCoverViewHolder(@JvmField val binding: ViewBinding, adapter: HomeBlockDataAdapter) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { s_2(this, 13, adapter).invoke() }
    }
}
