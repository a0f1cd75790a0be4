/*
 * Keeps at most one current job, tagged with a generation number. tryAcquire decides whether a new
 * job takes the slot, and releaseJob clears the slot once that job ends. Both methods call mutex.a
 * first and mutex.b(null) in finally, so their reads and writes of currentJob and generation never
 * interleave.
 */
package app.flow

class LatestRunner(val singleRunner: SingleRunner, val preferLatest: Boolean) {

    val mutex: kotlinx.coroutines.sync.g_2 = d8.d1_2.a()
    var generation: Int = 0
    var currentJob: rd.v0_2? = null

    suspend fun tryAcquire(newGeneration: Int, job: rd.v0_2): Boolean {
        this.mutex.a()
        return try {
            val currentJob = this.currentJob
            // The new job takes the slot when there is no current job, when the current job's b()
            // is false, when the held generation is lower, or when the generations are equal and
            // preferLatest is true. Example: with held 3 and new 3, false returns false and true
            // replaces the job.
            if (currentJob == null || !currentJob.b() || !(this.generation >= newGeneration && (this.generation != newGeneration || !this.preferLatest))) {
                currentJob?.c(RunnerCancellation(this.singleRunner))
                // Wait for the replaced job to finish before taking its place
                if (currentJob != null) {
                    (currentJob as rd.d1_2).P()
                }
                this.currentJob = job
                this.generation = newGeneration
                true
            } else false
        } finally {
            this.mutex.b(null)
        }
    }

    suspend fun releaseJob(job: rd.v0_2) {
        this.mutex.a()
        try {
            // The identity check means a job that was already replaced cannot clear the job that
            // succeeded it.
            if (job === this.currentJob) {
                this.currentJob = null
            }
        } finally {
            this.mutex.b(null)
        }
    }
}
