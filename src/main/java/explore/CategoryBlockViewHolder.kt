/*
 * Holds a category row of the explore screen. A tap hands the entry last given to bind, with kind
 * 14, to a new s_2 that runs at once.
 */
package explore

import androidx.lifecycle.s_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alrevik.ekitapyurdu.network.model.HomeBlockData

/** A category block of the explore screen; a tap opens the category of the bound entry (s_2 kind 14). */
class CategoryBlockViewHolder(@JvmField val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: HomeBlockData) {
        // Set anew on every bind, replacing the previous listener, so a recycled row taps through
        // with the entry it shows now.
        binding.root.setOnClickListener { s_2(this, 14, data).invoke() }
    }
}
