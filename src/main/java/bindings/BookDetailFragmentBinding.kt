/*
 * Holds the contents hub's views as @JvmField fields, so Java code reads them directly without
 * getters, and reports parent as the root view.
 */
package bindings

import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** Binding of fragment_main_contents (the per-book contents hub), assembled by MainContentsFragment. */
class BookDetailFragmentBinding(
    @JvmField val parent: ConstraintLayout,
    @JvmField val imageColorsMainContents: ImageView,
    @JvmField val searchViewMainContents: SearchView,
    @JvmField val tabLayoutMainContents: TabLayout,
    @JvmField val viewPagerMainContents: ViewPager2,
) : ViewBinding {
    /**
     * Narrows getRoot's return type to ConstraintLayout, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = parent
}
