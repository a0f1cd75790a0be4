/*
 * Bundles several two-argument fold operations in one class; the index passed at construction
 * picks the behavior, and the companion exposes each as a named singleton. CombinedContext uses
 * FORMAT_ELEMENTS for toString and MERGE for plus. The other indices count, compare, pick out
 * ThreadStateElement instances, or record thread state into an accumulator. Each call receives the
 * running accumulator and one element, and the accumulator must have the type the chosen index
 * casts it to, or the cast throws.
 */
package coroutine.context

import app.functional.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.internal.v
import kotlinx.coroutines.internal.y_2
import app.store.AppStore
import threading.ThreadStateElement

class ContextFoldOp(index: Int) : Lambda<Any?>(2), Function2<Any?, ContextElement, Any?> {
    @JvmField
    val index: Int

    init {
        this.index = index
    }

    override fun invoke(acc: Any?, element: ContextElement): Any? {
        when (index) {
            0 -> {
                val acc = acc as String
                // Builds a comma-separated list with no leading separator: folding A then B from
                // an empty string yields "A, B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }

            1 -> {
                val state = acc as ExecutionContext

                return getMergeContext(element, state)
            }

            // MERGE_ALT calls getMergeContext like MERGE, but its index is 2, so it takes the plus
            // branch there.
            2 -> {
                val state = acc as ExecutionContext
                return getMergeContext(element, state)
            }

            3 -> {
                return acc as Boolean
            }

            4 -> return acc == element
            5 -> {
                val count = (acc as Number).toInt()
                return count + 1
            }

            6 -> {
                if (element !is ThreadStateElement<*>) return acc
                var index = 1
                if (acc is Int) index = acc
                // A non-Int accumulator starts the count at 1, so the first ThreadStateElement
                // seen yields 2. An Int accumulator of 0 is replaced by the element itself.
                return if (index == 0) element else index + 1
            }

            7 -> {
                val ref = acc as ThreadStateElement<*>?
                if (ref != null) return ref
                return if (element is ThreadStateElement<*>) element else null
            }

            else -> {
                val state = acc as y_2
                // Only ThreadStateElement elements are recorded. Each writes into the
                // accumulator's arrays at slot d and then advances d, so successive elements fill
                // consecutive slots.
                if (element is ThreadStateElement<*>) {
                    val threadElement = element as v
                    val oldState = threadElement.x(state.a)
                    val d = state.d
                    state.b[d] = oldState
                    state.d = d + 1
                    state.c[d] = threadElement
                }
                return state
            }
        }
    }

    // Index 1 merges the element in, keeping the continuation interceptor last; other indices use plus.
    fun getMergeContext(element: ContextElement, acc: ExecutionContext): ExecutionContext {
        when (index) {
            1 -> {
                val k = element.key
                // Removing the key first means an element with the same key is replaced, not
                // duplicated.
                val removed = acc.minusKey(k)

                // Merging an element into a context that holds only its key yields the element
                // alone.
                if (removed === EmptyContext) return element

                val interceptor = removed.get(AppStore.tertiaryInstance)
                if (interceptor == null) return CombinedContext(element, removed)

                val left = removed.minusKey(AppStore.tertiaryInstance)


                if (left === EmptyContext) return CombinedContext(interceptor, element)
                val inner = CombinedContext(element, left)
                return CombinedContext(interceptor, inner)
            }

            else -> return acc.plus(element)
        }
    }

    companion object {
        @JvmField
        val FORMAT_ELEMENTS: ContextFoldOp
        @JvmField
        val MERGE: ContextFoldOp
        @JvmField
        val MERGE_ALT: ContextFoldOp
        @JvmField
        val BOOLEAN_IDENTITY: ContextFoldOp
        @JvmField
        val EQUALS_OP: ContextFoldOp
        @JvmField
        val INCREMENT: ContextFoldOp
        @JvmField
        val UNWRAP_NUMBER: ContextFoldOp
        @JvmField
        val FIND_ELEMENT: ContextFoldOp
        @JvmField
        val COPY_THREAD_STATE: ContextFoldOp

        /**
         * Each singleton's index selects its branch in invoke and in getMergeContext.
         */
        init {
            MERGE = ContextFoldOp(1)
            MERGE_ALT = ContextFoldOp(2)
            BOOLEAN_IDENTITY = ContextFoldOp(3)
            EQUALS_OP = ContextFoldOp(4)
            INCREMENT = ContextFoldOp(5)
            UNWRAP_NUMBER = ContextFoldOp(6)
            FIND_ELEMENT = ContextFoldOp(7)
            COPY_THREAD_STATE = ContextFoldOp(8)
            FORMAT_ELEMENTS = ContextFoldOp(0)
        }
    }
}
