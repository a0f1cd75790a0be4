package app.repository

import com.alrevik.ekitapyurdu.network.model.ResponseWrapper

/** The server's success rule (as BookRemoteDataSource.isValidResponse) for callers without a data source. */
object ResponseChecks {
    /** Usable when the body is no 404 and carries a result. */
    @JvmStatic
    fun isSuccessful(response: ResponseWrapper<*>): Boolean = response.statusCode != 404 && response.result != null
}
