/*
 * A TabLayoutMediator strategy that names each tab by its position.
 */
package titles

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import uimore.OptionsAdapter

/** Tab titles of a pager; kind 8 is the reader settings sheet's font pager (the font names). */
class TabTitleProvider(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Other kinds leave the tab text unset; a position past TITLES' three entries throws
        // IndexOutOfBoundsException.
        if (kind == 8) tab.text = OptionsAdapter.TITLES[position]
    }
}
