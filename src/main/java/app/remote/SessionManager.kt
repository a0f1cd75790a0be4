/*
 * Keeps the login session and acts as OkHttp's authenticator. When a request is rejected,
 * authenticate blocks on the suspend intercept extension, which either calls login to renew the
 * tokens or calls restoreSession and then logout to end the session. login stores the renewed
 * tokens encrypted in AppStore preferences and copies the access token into GoalCacheState. logout
 * clears the tokens, cached goal state, sync work, user identity and cookies, then restarts
 * MainActivity. The API service comes through a dagger Lazy, so it is only created on the first
 * get.
 */
package app.remote

import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import app.goal.ui.GoalCacheState
import app.store.AppStore
import com.alrevik.ekitapyurdu.BaseApplication
import com.alrevik.ekitapyurdu.data.dao.Dao
import com.alrevik.ekitapyurdu.network.model.LoginResponse
import com.alrevik.ekitapyurdu.ui.main.MainActivity
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class SessionManager(
    val context: Context,
    val dao: Dao,
    val apiServiceProvider: dagger.Lazy<BookService>
) : Authenticator {

    /**
     * Clears the stored session data and restarts [MainActivity] in a new task.
     */
    fun logout() {
        AppStore.clearAccessToken()
        AppStore.clearRefreshToken()

        // GoalCacheState holds a copy of the access token set in login, so it is reset along with
        // the stored tokens.
        GoalCacheState.accessToken = ""
        GoalCacheState.items = emptyList<Any>()
        GoalCacheState.itemsLoaded = false

        // Cancels every job tagged sync_worker_tag, so no scheduled sync runs after logout.
        BaseApplication.workManager.cancelAllWorkByTag("sync_worker_tag")
        AppStore.hideReminderNotification()
        AppStore.clearBookLastRead()

        AppStore.saveUserMail("")
        AppStore.saveUserId("")
        // The database is cleared on a fire-and-forget IO coroutine, so this may still be running
        // when MainActivity restarts below.
        CoroutineScope(Dispatchers.IO).launch {
            clearLocalData()
        }


        // The crash reports of this device carry no user after logout.
        Sentry.configureScope { it.user = null }
        AppStore.clearCookies()

        AppStore.preferences!!.edit {
            putInt("role_id", -1)
        }

        val i = Intent(context, MainActivity::class.java)
        // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TASK
        // drops the existing back stack, so no screen from the old session stays reachable.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(i)
    }

    /**
     * Launches [ShowLogoutToast] on the main thread when a refresh token is still stored.
     */
    fun restoreSession() {
        // The stored token is read from preferences and decrypted with the cipher, so both must be
        // set first.
        if (AppStore.preferences == null || AppStore.cipher == null) {
            throw Exception("StoreUtils has not initilaized")
        }
        val refreshTokenHash = AppStore.preferences!!.getString(
            "refresh_token", ""
        ) ?: ""
        // An empty stored value skips decryption and counts as having no refresh token, which
        // means no toast is shown.
        val refreshToken = if (refreshTokenHash.isNotEmpty()) {
            AppStore.cipher!!.decrypt(refreshTokenHash)
        } else ""
        if (refreshToken.isNotEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                ShowLogoutToast(this@SessionManager, null).invokeSuspend(Unit)
            }
        }
    }


    /**
     * Any Throwable, a null result included, becomes an ErrorResult carrying its message, so
     * callers only need to check for SuccessResult.
     */
    suspend fun login(refreshToken: String): ApiResult<*> {
        return try {
            val apiService = apiServiceProvider.get()
            val response = apiService.refreshToken(refreshToken)

            response.statusCode

            val accessToken = response.result!!.accessToken

            if (accessToken != null) {
                if (AppStore.preferences == null || AppStore.cipher == null) {
                    throw Exception("StoreUtils has not initilaized")
                }
                AppStore.preferences?.edit {
                    putString(
                        "access_token",
                        AppStore.cipher?.encrypt(accessToken)
                    )
                }
            }

            GoalCacheState.accessToken = (response.result as LoginResponse).accessToken.toString()

            (response.result as LoginResponse).refreshToken?.let { refreshToken ->
                if (AppStore.preferences == null || AppStore.cipher == null) {
                    throw Exception("StoreUtils has not initilaized")
                }
                // The refresh token is replaced only when the response carries a new one;
                // otherwise the previously stored one stays in place.
                AppStore.preferences!!.edit {
                    putString(
                        "refresh_token",
                        AppStore.cipher!!.encrypt(refreshToken)
                    )
                }
            }

            SuccessResult(response.result)

        } catch (e: Throwable) {
            ErrorResult(e.message)
        }
    }


    override fun authenticate(route: Route?, response: Response): Request? {
        // OkHttp calls authenticate synchronously and takes the retry request or null as its
        // return value, so the calling thread stays blocked for the whole refresh.
        return runBlocking {
            response.intercept(this@SessionManager)
        }
    }

}
