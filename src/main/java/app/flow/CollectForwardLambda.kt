/*
 * Collects the flow that com.bumptech.glide.d_2.s returns for owner.source and hands each value to
 * target through a ForwardingCollector of kind 2.
 */
package app.flow

class CollectForwardLambda(val owner: StateOwner, val target: CollectTarget) {
    suspend fun invoke(scope: rd.y_2) {
        com.bumptech.glide.d_2.s(owner.source).collect(ForwardingCollector(target, 2))
    }
}
