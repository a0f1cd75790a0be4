/*
 * Sends the stored goal request to the remote api's updateBookGoal and returns the untyped result.
 */
package app.repository

import com.alrevik.ekitapyurdu.data.model.goals.CreateBookGoalRequest

class UpdateGoalInvoker(
    private val dataSource: BookRemoteDataSource,
    private val request: CreateBookGoalRequest
) {
    suspend fun invoke(): Any? = dataSource.api.updateBookGoal(request)
}
