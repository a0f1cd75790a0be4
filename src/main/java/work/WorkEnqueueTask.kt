/*
 * Wraps one work continuation in a single-item list, builds a WorkChain from it, the client, the
 * name and 2, and runs EnqueueRunner with the listener.
 */
package work

import androidx.work.l0_2
import workutils.EnqueueRunner

class WorkEnqueueTask(
    private val workContinuation: l0_2,
    private val client: WorkClient,
    private val name: String,
    private val listener: WorkListener
) : () -> Unit {
    override fun invoke() {
        val ids = listOf(workContinuation)
        val requestData = WorkChain(client, name, 2, ids)
        EnqueueRunner(requestData, listener).run()
    }
}
