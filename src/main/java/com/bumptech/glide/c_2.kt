package com.bumptech.glide

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.util.appendPlaceholders
import kotlinx.coroutines.CoroutineScope

/** AndroidX helpers under the R8-merged name the decompiled callers use (not Glide's). */
object c_2 {
    /** NavHostFragment.findNavController. */
    @JvmStatic fun l(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** Lifecycle repeatOnLifecycle. */
    @JvmStatic suspend fun s(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)

    /** Room's appendPlaceholders: count "?" separated by commas. */
    @JvmStatic fun d(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}
