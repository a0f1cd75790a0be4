/*
 * Footer adapter that shows the append state of a paged book list. LoadStateAdapter shows one row
 * while a page loads or after it fails; this adapter sets the row's views for that state and calls
 * the retry handed in by the list owner.
 */
package loadstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrevik.ekitapyurdu.R
import com.google.android.material.button.MaterialButton

/**
 * Footer row of the paged book lists (load_state_footer): a progress bar while the next page
 * loads, the error text and a retry button when it failed.
 */
class BooksLoadStateAdapter(private val retry: () -> Unit) : LoadStateAdapter<BooksLoadStateAdapter.FooterHolder>() {

    class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val retryButton: MaterialButton = view.findViewById(R.id.footer_btn_retry)
        val progressBar: ProgressBar = view.findViewById(R.id.footer_progress_bar)
        val errorText: TextView = view.findViewById(R.id.footer_text_view_error)
    }

    /**
     * The retry listener is attached once, when the row is made, not in bind, since the callback
     * never changes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterHolder {
        val holder = FooterHolder(LayoutInflater.from(parent.context).inflate(R.layout.load_state_footer, parent, false))
        holder.retryButton.setOnClickListener { retry() }
        return holder
    }

    override fun onBindViewHolder(holder: FooterHolder, loadState: LoadState) {
        // Every view's visibility is set for each state, so a recycled footer never keeps the
        // progress bar or error from an earlier state.
        holder.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        holder.retryButton.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        holder.errorText.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        // The error text is written only on failure; a null message shows as empty text.
        if (loadState is LoadState.Error) holder.errorText.text = loadState.error.localizedMessage
    }
}
