/*
 * Supplies the ViewModelStore of the activity hosting the given fragment when invoked;
 * requireActivity throws if the fragment is detached.
 */
package app.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentStoreProvider(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Int
) : Lambda<Any>(0), () -> Any {
    fun provide(): ViewModelStore = fragment.requireActivity().viewModelStore

    override fun invoke(): Any = provide()
}
