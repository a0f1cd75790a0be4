/*
 * Handles a row tap in the authors dialog by closing the dialog and navigating to that author's
 * books, passing the author's id and name as arguments.
 */
package authors

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.network.model.ContributorResponse

/**
 * Row click of the book detail's authors dialog (androidx/lifecycle/s_2 kind 2): closes the dialog
 * and opens the books of the author at that row, as the single-author tap does.
 */
class AuthorClickListener(
    private val authors: List<ContributorResponse>,
    private val dialog: Dialog,
    private val fragment: Fragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes authors directly, so the list must hold the rows in the dialog's
        // order; a position outside the list throws.
        val author = authors[position]
        dialog.dismiss()
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_bookDetailFragment_to_booksAuthorFragment,
            bundleOf("authorId" to author.id, "title" to author.name)
        )
    }
}
