/*
 * Sends the stored goal request to the remote api's createBookGoal and returns its untyped result.
 */
package app.repository

import com.alrevik.ekitapyurdu.data.model.goals.CreateBookGoalRequest

class CreateGoalInvoker(
    private val dataSource: BookRemoteDataSource,
    private val request: CreateBookGoalRequest
) {
    suspend fun invoke(): Any? = dataSource.api.createBookGoal(request)
}
