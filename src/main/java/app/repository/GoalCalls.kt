/*
 * Dispatches a goal request object to its invoker and passes the Retrofit Response to getResult
 * for a DataState flow.
 */
package app.repository

import com.alrevik.ekitapyurdu.data.dao.DataState
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Runs one goal call (create, update, fetch all, delete) through getResult, so the goal screen
 * gets Loading, then Success or Error. The BookGoal endpoints answer a raw Retrofit Response.
 */
@Suppress("UNCHECKED_CAST")
fun BookRemoteDataSource.execute(invoker: Any): Flow<DataState> = getResult {
    // Any other type throws; the type argument is erased, so the cast checks only that a Response
    // came back.
    when (invoker) {
        is CreateGoalInvoker -> invoker.invoke()
        is UpdateGoalInvoker -> invoker.invoke()
        is FetchAllInvoker -> invoker.invoke()
        is FetchByNameInvoker -> invoker.invoke()
        else -> throw IllegalArgumentException("not a goal call: $invoker")
    } as Response<Any?>
}
