/*
 * Decides whether a request the server rejected is retried. It reads the failed response body and
 * ends the session when that body is the quoted word logout. Otherwise it trades the stored
 * refresh token for a new access token through SessionManager.login. On success it returns the
 * original request with the new bearer header, and every other path returns null, which tells
 * OkHttp not to retry.
 */
package app.remote

import app.store.AppStore
import com.alrevik.ekitapyurdu.network.model.LoginResponse
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.readBomAsCharset

internal suspend fun Response.intercept(
    sessionManager: SessionManager
): Request? {
    val refreshToken = AppStore.getRefreshToken()
    val accessToken = AppStore.getAccessToken()

    // Without both stored tokens there is no session to renew, so no retry is offered.
    if (accessToken.isEmpty() || refreshToken.isEmpty()) return null

    try {
        val body = this.body!!
        val source = body.source()
        val charset = body.contentType()
            ?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        // readBomAsCharset lets a byte order mark override the declared charset, and use closes
        // the source once the body has been read.
        val responseString = source.use { it.readString(it.readBomAsCharset(charset)) }
        // A quoted "logout" body ends the session
        if (responseString != null && responseString.isNotEmpty()) {
            // Drops the first and last character, so the body "logout" with its quotes becomes
            // logout, while a one-character body makes substring throw, which the catch below
            // turns into null.
            val raw = responseString.substring(1, responseString.length - 1)
            if (raw == "logout") {
                sessionManager.restoreSession()
                sessionManager.logout()
                return null
            }
        }

        if (refreshToken.isEmpty()) return null

        val apiResult = sessionManager.login(refreshToken)

        return when (apiResult) {
            is SuccessResult<*> -> {
                // Removing the header before adding it leaves exactly one Authorization header on
                // the retried request.
                request.newBuilder()
                    .removeHeader("Authorization")
                    .addHeader(
                        "Authorization",
                        "Bearer ${(apiResult.value as LoginResponse).accessToken}"
                    )
                    .build()
            }

            else -> {
                sessionManager.logout(); null
            }
        }
    } catch (e: Exception) {
        e.message
        // Any failure, including a missing body, gives up the retry instead of escaping the
        // authenticator.
        return null
    }
}
