package app.contents

import androidx.fragment.app.d0_2
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambda that reads the store from the fragment each time it is invoked.
 */
class FragmentStoreProvider(
    @JvmField val fragment: d0_2,
    @JvmField val kind: Int
) : Lambda<Any>(0), () -> Any {
    fun provide(): i1.c_2 = fragment.g0().i()

    /**
     * Each call queries the fragment again; nothing is cached.
     */
    override fun invoke(): Any = provide()
}
