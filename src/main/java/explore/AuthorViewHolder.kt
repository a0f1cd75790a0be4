/*
 * Wraps an author item's view; its one click listener, set at creation, builds a fresh handler
 * from this holder and the adapter on each tap.
 */
package explore

import androidx.lifecycle.s_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** An author of an explore block. A tap opens it (s_2 kind 11). */
class AuthorViewHolder(@JvmField val binding: ViewBinding, adapter: HomeBlockDataAdapter) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { s_2(this, 11, adapter).invoke() }
    }
}
