/*
 * Click and menu helpers. The debounce lives in DimensionUtils, and the menu goes through the
 * activity's MenuProvider API, bound to the fragment's view.
 */
package extensions

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import util.DimensionUtils

/** A debounced click: the action runs once and the view ignores taps for a second. */
fun View.setOnSingleClickListener(action: () -> Unit) = DimensionUtils.setOnSafeClickListener(this, action)

/**
 * The fragment's options menu, from [menuRes], while its view is started (a postponed enter
 * transition holds the fragment short of resumed, and the page's data may come first): [onPrepared] gets the
 * Menu once it is inflated, [onItemClick] gets each clicked item's id and answers whether the
 * click is consumed (a non-Boolean answer counts as not consumed).
 */
fun Fragment.setupMenu(menuRes: Int, onItemClick: (Any?) -> Any?, onPrepared: (Any?) -> Any?) {
    // Bound to viewLifecycleOwner at STARTED, so the menu is present while the view is started and
    // is removed when the view is destroyed.
    requireActivity().addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(menuRes, menu)
            // Runs after every inflation, including when the menu is invalidated and rebuilt, so
            // onPrepared may run more than once for one view.
            onPrepared(menu)
        }

        // The callback gets the boxed item id, not the MenuItem, so it tells items apart by their
        // resource ids.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = onItemClick(menuItem.itemId) == true
    }, viewLifecycleOwner, Lifecycle.State.STARTED)
}
