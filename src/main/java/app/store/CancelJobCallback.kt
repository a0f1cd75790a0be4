/*
 * Cancels the held Retrofit call when invoked, ignoring the throwable passed in, null included.
 */
package app.store

import kotlin.jvm.internal.Lambda

class CancelJobCallback(
    @JvmField val job: retrofit2.Call<*>,
    @JvmField val kind: Int
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    fun cancelJob(throwable: Throwable?) {
        job.cancel()
    }

    override fun invoke(throwable: Throwable?) {
        cancelJob(throwable)
    }
}
