package explore

import androidx.recyclerview.widget.RecyclerView
import databinding.ImageItemBinding

/** One item (a cover or a banner image) of a home block's horizontal list. */
class BlockViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)
