package androidx.lifecycle

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ListAdapter

// Library members under the R8 names that s_2 calls them by.

/** PagingDataAdapter item at a position the user tapped (null while it is a placeholder). */
internal fun <T : Any> PagingDataAdapter<T, *>.x(position: Int): T? = peek(position)

/** ListAdapter.getItem. */
internal fun <T> ListAdapter<T, *>.w(position: Int): T = currentList[position]

/** The list a ListAdapter shows. */
internal val <T> ListAdapter<T, *>.items: List<T> get() = currentList

/** NavController.navigate(resId, args, navOptions, navigatorExtras). */
internal fun NavController.l(resId: Int, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) =
    navigate(resId, args, navOptions, extras)

/** NavController.navigate(directions). */
internal fun NavController.n(directions: NavDirections) = navigate(directions)
