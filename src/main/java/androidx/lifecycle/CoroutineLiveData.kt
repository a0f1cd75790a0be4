/*
 * Holds a MediatorLiveData whose value comes from a coroutine block run through an e_2 emitter on
 * the main dispatcher. The emitter is built once in init. Becoming active cancels any pending
 * cancel job and launches the block only if none was started. Becoming inactive schedules the
 * cancel sequence.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class CoroutineLiveData<T>(

    context: CoroutineContext,
    timeoutInMs: Long,
    block: v
) : MediatorLiveData<T>() {

    var emitter: e_2<T>? = null

    init {
        val dispatcher = Dispatchers.Main.immediate
        // The SupervisorJob is a child of the caller's Job, so cancelling that parent cancels this
        // scope, while a failing child does not cancel its siblings.
        val supervisorJob = SupervisorJob(context[Job])
        val coroutineScope = CoroutineScope(dispatcher + context + supervisorJob)

        emitter = e_2(
            this,
            block,
            timeoutInMs,
            coroutineScope
        ) { }
    }

    override fun onActive() {
        super.onActive()

        emitter?.apply {
            // Cancelling the pending cancel sequence first means a quick inactive-then-active
            // switch keeps the running block instead of restarting it.
            g?.cancel()
            g = null
            if (f == null) {
                f = d.launch { runBlock() }
            }
        }
    }

    override fun onInactive() {
        super.onInactive()

        emitter?.apply {
            // Each onInactive must follow an onActive that cleared the pending job, otherwise
            // check throws IllegalStateException.
            check(g == null) { "Cancel call cannot happen without a maybeRun" }
            g = d.launch(Dispatchers.Main.immediate) {
                runCancelSequence()
            }
        }
    }

    suspend fun release() {
    }
}
