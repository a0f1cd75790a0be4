/*
 * Turns a suspending Retrofit call into a Flow of DataState that emits Loading first, then one
 * Success or Error, and runs upstream on Dispatchers.IO.
 */
package com.alrevik.ekitapyurdu.data.dao

import retrofit2.Response as ApiResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

abstract class BaseRemoteDataSource {
    val gson = Gson()
    private fun parseError(response: ApiResponse<*>): APIError {
        return gson.fromJson(response.errorBody()?.charStream(), APIError::class.java)
    }

    /**
     * Any exception from the call or from error parsing becomes an Error carrying the exception's
     * localized message, so collectors receive a state instead of the exception.
     */
    fun <T> getResult(call: suspend () -> ApiResponse<T>): Flow<DataState> =
        flow {
            val response = call()
            if (!response.isSuccessful()) {
                emit(DataState.Error(parseError(response)))
                return@flow
            }

            // A successful response with a null body falls through to the Error built by
            // parseError.
            response.body()?.let { data ->
                emit(DataState.Success(data))
                return@flow
            }
            emit(DataState.Error(parseError(response)))
        }
            .catch { e -> emit(DataState.Error(APIError(e.localizedMessage))) }
            .onStart { emit(DataState.Loading()) }
            .flowOn(Dispatchers.IO)
}
