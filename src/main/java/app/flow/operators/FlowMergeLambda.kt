/*
 * Collects the owner's source with a fresh job reference, so at most one transform runs at any
 * time.
 */
package app.flow.operators

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun flowMergeLambda(scope: CoroutineScope, owner: FlowMerger, downstream: FlowCollector<Any?>) {
    val childJobRef = Ref.ObjectRef<Job?>()
    owner.source.collect(ChildCancelCollector(childJobRef, scope, owner, downstream))
}
