/*
 * Calls the remote book service for account actions and turns each outcome into an ApiResult,
 * either a SuccessResult or an ErrorResult with a Turkish message and a string resource id. A
 * successful login copies tokens, settings and identifiers into the app store and shared cache
 * state, then registers the user with the push, crash-reporting and purchase SDKs. Each method
 * catches every Throwable, so callers always get a result rather than an exception.
 */
package app.repository

import app.goal.ui.AppConfig
import app.goal.ui.GoalCacheState
import app.remote.ApiResult
import app.remote.BookService
import app.remote.ErrorResult
import app.remote.SuccessResult
import app.store.AppStore as StoreUtils
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.data.dao.Dao
import com.alrevik.ekitapyurdu.network.model.LoginRequest
import com.alrevik.ekitapyurdu.network.model.LoginResponse
import com.alrevik.ekitapyurdu.network.model.SignUpRequest
import com.onesignal.OneSignal
import com.revenuecat.purchases.Purchases
import io.sentry.Sentry
import io.sentry.protocol.User
import java.io.IOException
import retrofit2.HttpException

class AuthRepository(api: BookService, dao: Dao) : BookRemoteDataSource(api, dao) {

    /**
     * Wraps whatever api.forgotPassword returns; any throwable becomes an ErrorResult holding only
     * the throwable's message, which may be null.
     */
    suspend fun checkEmailAvailability(email: String): ApiResult<*> {
        return try {
            val response = api.forgotPassword(email)
            SuccessResult(response)
        } catch (throwable: Throwable) {
            ErrorResult(throwable.message)
        }
    }

    suspend fun login(loginRequest: LoginRequest): ApiResult<*> {
        return try {
            val response = api.login(loginRequest)
            // The closed-account check must come before the next branch, because a 404 with a
            // non-null error message and a Boolean result would otherwise be reported as wrong
            // credentials.
            if (response.statusCode == 404 && response.errorMessage != null && response.result is Boolean) {
                ErrorResult("Hesap kapatılmıştır.", R.string.membership_closed)
            } else if (response.statusCode == 404 || response.result == null) {
                ErrorResult("E-posta adresi veya şifre yanlış.", R.string.email_or_password_error)
            } else {
                // Re-serialize the untyped result so it can be read as a LoginResponse
                val resultMap = gson.toJson(response.result)
                val loginResponse = gson.fromJson(resultMap, LoginResponse::class.java)

                // The store writes run in sequence, so if a later step such as the Sentry or
                // Purchases call throws, the catch below returns an error while the tokens already
                // written stay saved.
                loginResponse.accessToken?.let {
                    StoreUtils.setAccessToken(it)
                    app.goal.ui.GoalCacheState.accessToken = it
                }
                loginResponse.refreshToken?.let { StoreUtils.setRefreshToken(it) }
                loginResponse.setting?.let { StoreUtils.saveSettings(it) }
                StoreUtils.saveUserMail(loginResponse.mail)
                loginResponse.id2
                    ?.let { StoreUtils.saveUserId(it) }
                StoreUtils.saveCustomerId(loginResponse.kyCustomerId)
                StoreUtils.saveRoleId(loginResponse.roleId)
                OneSignal.setExternalUserId(loginResponse.id.toString())

                // Payments without an end date sort first, as if they ended at 0. A null payments
                // list leaves the existing payment and subscription values unchanged. They are the
                // ones the start fills from auth/profile (BookRemoteDataSource.syncLibrary).
                loginResponse.payments?.sortedBy { it.endDate ?: "" }?.let {
                    GoalCacheState.carouselStateToken = it
                    // Any non-empty payments list marks the user subscribed, whatever its end
                    // dates; an empty list marks them unsubscribed.
                    AppConfig.isSubscribed = it.isNotEmpty()
                    GoalCacheState.isPremium = AppConfig.isSubscribed
                }

                User().apply {
                    email = loginResponse.mail
                }.let {
                    Sentry.setUser(it)
                }

                Purchases.sharedInstance.logIn(loginResponse.kyCustomerId.toString())

                SuccessResult(loginResponse)
            }
        } catch (throwable: Throwable) {
            throwable.run {
                // Network and HTTP failures are not sent to Sentry, but every other throwable,
                // including parsing or SDK errors from above, is captured.
                if (throwable is IOException || throwable is HttpException) ErrorResult("İnternet bağlantınızı lütfen kontrol edin.", R.string.check_network)
                else {
                    Sentry.captureException(throwable)
                    ErrorResult("Beklenmeyen bir hata meydana geldi.", R.string.unexpected_error)
                }
            }
        }
    }

    suspend fun signUp(signUpRequest: SignUpRequest): ApiResult<*> {
        return try {
            val response = api.signUp(signUpRequest)
            if (isValidResponse(response)) SuccessResult(true)
            else ErrorResult(response.errorMessage)
        } catch (throwable: Throwable) {
            // The throwable is discarded, so every failure yields the same sign-up message.
            ErrorResult("Kayıt işlemi sırasında sorun meydana geldi.", R.string.sign_up_error)
        }
    }
}
