package callback

import com.alrevik.ekitapyurdu.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab titles of a pager screen; kind 19 is the contents hub (MainContentsFragment): whole,
 * highlights, notes, bookmarks, in ContentsPagerAdapter's page order.
 */
class SubscriptionCallback(private val kind: Int, private val owner: Any?) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            19 -> tab.setText(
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
