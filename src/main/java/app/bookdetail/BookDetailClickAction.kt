/*
 * Runs one of four tap handlers on the book detail screen, chosen by the Int given at
 * construction. Each branch does nothing when the fragment has no book. Branches read the access
 * token from AppStore and the premium flag from GoalCacheState. They then start an activity,
 * navigate with the fragment's nav controller, or show a dialog. The object keeps only the
 * fragment and the Int, so it can be invoked any number of times.
 */
package app.bookdetail

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.navigation.fragment.findNavController
import app.extensions.fromUrl
import app.goal.ui.GoalCacheState
import app.store.AppStore
import book.BookStorage.getState as readStatusOf
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.databinding.LayoutBookDetailImageBinding
import com.alrevik.ekitapyurdu.ui.entry.EntryActivity
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragmentDirections

/** Click actions of the book detail screen; [kind] selects which one runs. */
class BookDetailClickAction(
    private val fragment: BookDetailFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Values 0, 1 and 2 have their own branches; any other value opens the publisher page.
        when (kind) {
            0 -> {
                // Read: sign in first, then read the book or open the subscription screen
                fragment.book?.let {
                    // An empty token means no sign-in, so the entry activity is started and the
                    // book is not opened.
                    if (AppStore.getAccessToken().isEmpty()) {
                        fragment.startActivity(
                            Intent(
                                fragment.requireContext(), EntryActivity::class.java
                            )
                        )
                    } else {
                        // Any one clause lets the user read: premium, a read status of 0 for id2,
                        // a free book, or isInKyOrder. This branch already has a token, so premium
                        // alone passes the first clause.
                        if (AppStore.getAccessToken()
                                .isNotEmpty() && GoalCacheState.isPremium
                            || readStatusOf(it.id2) == 0
                            || it.isFree
                            || it.isInKyOrder
                        ) {
                            BookDetailFragment.onReadClick(it, fragment)
                        } else {
                            // If no clause holds, the user is sent to the subscription screen
                            // instead.
                            fragment.findNavController().navigate(
                                R.id.action_bookDetailFragment_to_subscriptionFragment2
                            )
                        }
                    }
                }
            }
            1 -> {
                // Cover image: show a larger version in a dialog
                fragment.book?.let {
                    val context = fragment.requireContext()
                    // A cover URL containing "wi:220" gets "wi:320" in its place; a URL without
                    // that text is used unchanged.
                    val url =
                        it.coverUrl.replace(
                            "wi:220",
                            "wi:320"
                        )
                    val binding =
                        LayoutBookDetailImageBinding.inflate(LayoutInflater.from(context))
                    val imageView = binding.imageBookDetailDialog
                    val layoutView = binding.root
                    val mBuilder = Dialog(context)
                    // Android requires the no-title feature to be requested before setContentView,
                    // so this call must stay ahead of it.
                    mBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // The transparent background means only the inflated layout is visible.
                    mBuilder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    mBuilder.setContentView(layoutView)
                    mBuilder.show()
                    // The image load starts only after the dialog is shown.
                    imageView.fromUrl(url)
                }
            }
            2 -> {
                // Category: open the category's book list
                fragment.book?.let {
                    // The category list opens only for premium users and books that are not
                    // isInKyOrder; otherwise the tap does nothing.
                    if (!it.isInKyOrder && GoalCacheState.isPremium) {
                        val bundle = Bundle()
                        bundle.putInt("category", it.categoryId)
                        bundle.putString("title", it.category)
                        // This screen always passes fromExplore as false.
                        bundle.putBoolean("fromExplore", false)
                        fragment.findNavController().navigate(
                            R.id.action_bookDetailFragment_to_booksCategoryFragment3,
                            bundle
                        )
                    }
                }
            }
            else -> {
                // Publisher: open the publisher's page
                fragment.book?.let {
                    // The generated directions carry the publisher's id and name as arguments.
                    fragment.findNavController().navigate(
                        BookDetailFragmentDirections.actionBookDetailFragmentToPublisher(
                            it.publisherId,
                            it.publisher
                        )
                    )
                }
            }
        }
    }
}
