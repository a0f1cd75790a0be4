/*
 * Gives a flow transform latest-value behaviour. Each upstream value cancels the running child job
 * and waits for it to end, then launches a new transform in the shared scope. The job reference
 * carries that state from one emit call to the next.
 */
package app.flow.operators

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ChildCancelCollector(val job: Ref.ObjectRef<Job?>, val scope: CoroutineScope, val owner: FlowMerger, val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Cancel and await the previous transform before starting one for the new value.
        job.element?.let { childJob ->
            childJob.cancel(ChildCancelledException())
            childJob.join()
        }
        // UNDISPATCHED runs the transform inline until it first suspends, so the new job is stored
        // only after that.
        job.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            flowTransformLambda(owner, downstream, value)
        }
    }
}
