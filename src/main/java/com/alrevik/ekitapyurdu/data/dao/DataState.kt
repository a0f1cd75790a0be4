/*
 * A closed set of request states: Success carries typed data, Error an APIError that may be null,
 * and Loading carries nothing.
 */
package com.alrevik.ekitapyurdu.data.dao

/** State of a remote request as BaseRemoteDataSource.getResult emits it: Loading, then Success or Error. */
sealed class DataState {
    data class Success<T>(val data: T) : DataState()
    data class Error(val error: APIError?) : DataState()
    class Loading : DataState()
}
