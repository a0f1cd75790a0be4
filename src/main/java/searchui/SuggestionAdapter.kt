/*
 * Shows query suggestions as single text rows. A tap puts the query into the search fragment's
 * box, hides the suggestions and the keyboard, and runs the search. The listener must be a
 * SearchFragment.
 */
package searchui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.search.ItemClickListener
import com.alrevik.ekitapyurdu.ui.main.search.SearchFragment

/** The search screen's list of recent or popular queries; a tap searches for that query. */
class SuggestionAdapter(val listener: ItemClickListener) : ListAdapter<String, SuggestionAdapter.Holder>(Diff) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = getItem(position)
        holder.text.setOnClickListener {
            // Read at click time, since the row may have moved since binding; it is NO_POSITION
            // once the row is removed.
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            // Trimmed, e.g. " novel " searches for "novel".
            val suggestion = getItem(at).trim()
            val fragment = listener as SearchFragment
            // binding is null once the fragment's view is gone, and the tap is then ignored.
            val binding = fragment.binding ?: return@setOnClickListener
            binding.editBookSearch.editText?.setText(suggestion)
            // Puts the cursor after the last character.
            binding.editBookSearch.editText?.setSelection(suggestion.length)
            binding.groupData.visibility = View.GONE
            fragment.hideKeyboard()
            fragment.search()
        }
    }

    object Diff : DiffUtil.ItemCallback<String>() {
        /**
         * Both checks compare the strings by value.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
