/*
 * One lambda type serves three lookups, chosen by kind: 0 returns the bundle under
 * dfn:destinationArgs, 1 returns the int under dfn:destinationId, and any other kind returns a
 * ProgressViewModel built with ProgressViewModel.factory.
 */
package navigation.dynamic

import androidx.navigation.dynamicfeatures.fragment.ui.AbstractProgressFragment
import app.compat.MultiSlotHolder

class NavArgumentsProvider(
    private val fragment: AbstractProgressFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.h0().getBundle("dfn:destinationArgs")
            1 -> fragment.h0().getInt("dfn:destinationId")
            else -> {
                val provider = MultiSlotHolder(
                    fragment.n(),
                    ProgressViewModel.factory,
                    fragment.i()
                )
                provider.getViewModel(ProgressViewModel::class.java)
            }
        }
    }
}
