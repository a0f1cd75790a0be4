/*
 * Holds a book row of a home block. The listener is set once at creation and on each tap builds an
 * s_2 of kind 12 from this holder and the adapter and runs it.
 */
package explore

import androidx.lifecycle.s_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A book of an explore block. A tap opens it (s_2 kind 12). */
class BookViewHolder(@JvmField val binding: ViewBinding, adapter: HomeBlockDataAdapter) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { s_2(this, 12, adapter).invoke() }
    }
}
