/*
 * Runs one of two actions on a DefaultProgressFragment, chosen by kind: 0 calls p0 on the
 * fragment, and any other kind calls p on c_2.l of it. The outer and inner when blocks test the
 * same kind.
 */
package navigation.dynamic

import androidx.navigation.dynamicfeatures.fragment.ui.DefaultProgressFragment
import com.bumptech.glide.c_2

class ProgressFragmentCloser(
    private val fragment: DefaultProgressFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                when (kind) {
                    0 -> fragment.p0()
                    else -> c_2.l(fragment).p()
                }
            }
            else -> {
                when (kind) {
                    0 -> fragment.p0()
                    else -> c_2.l(fragment).p()
                }
            }
        }
    }
}
