/*
 * Builds an execution context as a left-leaning chain in which each node holds one element and a
 * left context. Lookups walk from the outermost node leftwards. fold handles the left side first,
 * so elements reach the operation innermost-first. Removal rebuilds only the nodes that change.
 * ContextFoldOp supplies the merge and formatting operations used by plus and toString.
 */
package coroutine.context

import app.functional.Function2
import java.io.Serializable

class CombinedContext(
    val element: ContextElement,
    val left: ExecutionContext
) : ExecutionContext, Serializable {

    override operator fun get(key: ContextKey): ContextElement? {
        var cur: CombinedContext = this

        // The loop walks the chain without recursion; the first node whose element answers the key
        // wins, so an outer element shadows an inner one with the same key.
        while (true) {
            val found: ContextElement? = cur.element.get(key)
            if (found != null) return found

            val next = cur.left
            if (next is CombinedContext) cur = next
            else return next.get(key)
        }
    }

    override fun fold(initial: Any?, operation: Function2<Any?, ContextElement, Any?>): Any? {
        return operation.invoke(left.fold(initial, operation), element)
    }

    override fun minusKey(key: ContextKey): ExecutionContext {
        // When this node's element matches, left is returned as is, without searching deeper
        // nodes.
        if (element.get(key) != null) return left

        val newLeft = left.minusKey(key)

        return when {
            // Identity checks reuse this node when nothing below changed, and collapse to the bare
            // element when nothing else remains.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun plus(context: ExecutionContext): ExecutionContext {
        // Each element of the added context is folded in through MERGE, which removes any element
        // with the same key first, so added elements replace existing ones.
        return if (context === EmptyContext) this else context.fold(this, ContextFoldOp.MERGE) as ExecutionContext
    }

    fun size(): Int {
        var cur: CombinedContext = this
        // The count starts at 2 because the innermost node's left is one non-combined context. For
        // example, a node whose left is another node with a plain left counts 3.
        var size = 2

        while (true) {
            val next: ExecutionContext = cur.left
            if (next is CombinedContext) {
                cur = next
                size++
            } else break
        }
        return size
    }

    private fun contains(element: ContextElement): Boolean {
        return get(element.key) == element
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur: CombinedContext = context

        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) cur = next
            else return contains(next as ContextElement)
        }
    }

    override fun equals(context: Any?): Boolean {
        if (this === context) return true
        // Equal sizes, plus every element of this chain found by key in the other, make the two
        // equal regardless of node order.
        if (context !is CombinedContext || context.size() != size() || !context.containsAll(this))
            return false
        return true
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        return "[" + (fold("", ContextFoldOp.FORMAT_ELEMENTS) as String) + "]"
    }

}
