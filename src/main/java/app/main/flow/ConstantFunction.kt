/*
 * Returns false for kind 0 and null for every other kind; the companion keeps shared instances for
 * both.
 */
package app.main.flow

class ConstantFunction constructor(val kind: Int) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> false
            1 -> null
            else -> null // fallback
        }
    }

    companion object {
        val FALSE_FUNCTION: ConstantFunction = ConstantFunction(0)
        val NULL_FUNCTION: ConstantFunction = ConstantFunction(1)
    }
}
