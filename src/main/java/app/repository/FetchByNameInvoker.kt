/*
 * Deletes the book goal identified by name through the remote api.
 */
package app.repository

class FetchByNameInvoker(
    private val dataSource: BookRemoteDataSource,
    private val name: String
) {
    suspend fun invoke(): Any? = dataSource.api.deleteBookGoal(name)
}
