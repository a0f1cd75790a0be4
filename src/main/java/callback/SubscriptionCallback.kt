/*
 * Supplies each tab's title when a TabLayoutMediator builds the tabs of a pager. The mediator
 * calls onConfigureTab once per page position, and the title depends only on kind and position.
 * Kinds 19 and 21 share one title set. Kind 18 has its own set.
 */
package callback

import com.alrevik.ekitapyurdu.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab titles of a pager screen; kind 19 is the contents hub (MainContentsFragment), 21 the reader's saved-items sheet: whole,
 * highlights, notes, bookmarks, in ContentsPagerAdapter's page order; kind 18 is the book shelf
 * (BookShelfFragment): started, downloaded, favourites, finished, lists, in BookShelfPagerAdapter's.
 */
class SubscriptionCallback(private val kind: Int, private val owner: Any?) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A kind other than 18, 19 or 21 matches no branch, so its tab gets no text.
        when (kind) {
            // Positions 0 to 3 have their own shelf titles. Position 4, and any position past it,
            // falls to the else branch and gets the lists title.
            18 -> tab.setText(
                when (position) {
                    0 -> R.string.shelf_tab_started
                    1 -> R.string.shelf_tab_downloaded
                    2 -> R.string.shelf_tab_favorites
                    3 -> R.string.shelf_tab_finished
                    else -> R.string.shelf_tab_lists
                }
            )
            // Positions 0 to 2 have their own titles. Position 3, and any position past it, gets
            // the bookmarks title.
            19, 21 -> tab.setText(
                when (position) {
                    0 -> R.string.contents_tab_whole
                    1 -> R.string.contents_tab_highlights
                    2 -> R.string.contents_tab_notes
                    else -> R.string.contents_tab_bookmarks
                }
            )
        }
    }
}
