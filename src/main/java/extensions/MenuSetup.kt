/*
 * Adds a menu provider that lives with the fragment's view. The menu is inflated from menuRes,
 * refreshed through the optional prepare callback before it shows, and its item taps go to the
 * optional select callback.
 */
package extensions

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/**
 * Puts the menu [menuRes] in the host activity's app bar while the fragment's view is resumed.
 * A tap on an item goes to [onItemSelected] (it is handled when that returns true); [onPrepareMenu]
 * may adjust the menu before it is shown. The menu leaves with the fragment's view.
 */
fun Fragment.setupMorphSharedAxisExitTransition(
    menuRes: Int,
    onItemSelected: ((MenuItem) -> Any?)?,
    onPrepareMenu: ((Menu) -> Any?)?,
) {
    // Bound to viewLifecycleOwner at RESUMED. The items appear when the view resumes and leave
    // when it pauses, and the provider is removed once the view is destroyed, so a recreated view
    // adds its own.
    requireActivity().addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(menuRes, menu)

        override fun onPrepareMenu(menu: Menu) {
            onPrepareMenu?.invoke(menu)
        }

        // Only an answer equal to true consumes the tap. A null callback, a null answer or any
        // other value lets the tap go on to other handlers.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = onItemSelected?.invoke(menuItem) == true
    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
}
