/*
 * One Observer class serves many observers. onChanged passes the value to block and drops block's
 * return value; kind plays no part.
 */
package observers

import androidx.lifecycle.Observer

/**
 * The Observer that R8 merged from the fragments' `Observer { block(it) }` lambdas: [kind] only
 * numbered the merged lambda; every kind hands the value to [block].
 */
class FragmentObserver(val kind: Int, private val block: Function1<Any?, Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
