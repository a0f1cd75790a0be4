/*
 * Fetches every book goal from the remote api and returns the untyped response.
 */
package app.repository

class FetchAllInvoker(
    private val dataSource: BookRemoteDataSource
) {
    suspend fun invoke(): Any? = dataSource.api.getAllBookGoals()
}
