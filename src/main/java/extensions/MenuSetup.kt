package extensions

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/**
 * Puts [menuRes] in the host activity's app bar while this fragment's view is resumed. A click
 * goes to [onItemSelected] with the item id (true when it handled it); [onPrepare], when given,
 * gets the menu before it shows.
 */
fun Fragment.setupMorphSharedAxisExitTransition(menuRes: Int, onItemSelected: (Int) -> Any?, onPrepare: ((Menu) -> Any?)?) {
    requireActivity().addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(menuRes, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            onPrepare?.invoke(menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = onItemSelected(menuItem.itemId) == true
    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
}
