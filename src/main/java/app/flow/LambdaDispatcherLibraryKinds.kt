/*
 * Runs one of two callbacks chosen by kind. Kind 0 offers target, a combined paging item, to a
 * prepend and an append hint holder. Every other kind is one fold step over an emitting coroutine
 * context: it counts elements that match target's collectContext. It throws IllegalStateException
 * when the collector's job cannot be reached from the emitting job by climbing through scope
 * coroutines.
 */
package app.flow

/**
 * Kinds of the R8-merged lambda LambdaDispatcher that stay out of the build (build-excluded.txt):
 * - 0: paging's hint handler (prepend/append viewport hints of androidx.paging's HintHandler);
 * - any kind past 7: kotlinx.coroutines' flow context check (SafeCollector's checkContext fold).
 * The real libraries hold this code and nothing in the app creates these kinds.
 */
internal class LambdaDispatcherLibraryKinds(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) {

    fun invoke(p1: kotlin.Any, p2: kotlin.Any): kotlin.Any {
        when (kind) {
            // p1 and p2 must be hint holders and target a PagingItem, or the casts throw
            // ClassCastException.
            0 -> {
                val prependHint = p1 as PagingHint
                val appendHint = p2 as PagingHint
                val combined = target as PagingItem
                // Prepend and append are checked independently, so one combined item can update
                // both hints, and each hint is published only when the check passes.
                if (com.bumptech.glide.c_2.w(combined, prependHint.hint, PagingDirection.PREPEND)) {
                    prependHint.hint = combined
                    prependHint.hintFlow.publish(combined)
                }
                if (com.bumptech.glide.c_2.w(combined, appendHint.hint, PagingDirection.APPEND)) {
                    appendHint.hint = combined
                    appendHint.hintFlow.publish(combined)
                }
                return Unit
            }
            else -> {
                // Fold step over the emitting context: acc counts matching elements, and
                // Int.MIN_VALUE marks a non-job element that differs from the collector's context.
                var acc = (p1 as Number).toInt()
                val element = p2 as kotlin.coroutines.CoroutineContext.Element
                val key = element.key
                // The lookup is null when the collector's context has no element under this key. A
                // non-job element present only on the emitting side therefore counts as differing.
                val old = (target as ud.ContextCheckingCollector).collectContext[key]
                // Non-job elements must be the identical instance; the job is checked separately
                // because emission may come from a nested scope coroutine.
                if (key !== x6.CoroutineKeys.JOB) {
                    return if (element !== old) Int.MIN_VALUE else acc + 1
                }
                // expected is the collector's own job, or null when its context holds none.
                val expected = old as rd.CoroutineJob?
                var candidate = element as rd.CoroutineJob?
                // Climb through scope coroutines until the expected job or a non-scope job is reached
                while (true) {
                    if (candidate == null) {
                        candidate = null
                        break
                    } else if (candidate !== expected) {
                        if (candidate is kotlinx.coroutines.internal.r_2) {
                            candidate = (candidate as? kotlinx.coroutines.internal.r_2)?.H()?.parent as rd.CoroutineJob?
                        } else {
                            break
                        }
                    } else {
                        break
                    }
                }
                // Reaching null or a non-scope job other than the expected one means the emission
                // came from a different coroutine.
                if (candidate !== expected) {
                    error("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $candidate, expected child of $expected.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                }
                // A null expected job adds nothing to the count, so a missing job on both sides
                // still matches.
                return if (expected != null) acc + 1 else acc
            }
        }
    }
}
