/*
 * Logs the user out by announcing loading, wiping tokens, cached goal state, stored user data and
 * the local database, then resetting the role and the billing identity before announcing success.
 */
package app.datatasks

import androidx.core.content.edit
import app.remote.LoadingResult
import app.remote.SuccessResult
import app.store.AppStore
import app.goal.ui.AppConfig
import app.goal.ui.AppInitializer
import app.goal.ui.GoalCacheState
import com.alrevik.ekitapyurdu.BaseApplication
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel
import com.revenuecat.purchases.Purchases
import io.sentry.Sentry
import app.goal.ui.GoalStore

suspend fun LogoutTask(viewModel: SettingsViewModel) {
    viewModel.navigationEvents.emit(LoadingResult.instance)
    AppStore.clearAccessToken()
    AppStore.clearRefreshToken()
    GoalCacheState.accessToken = ""
    GoalCacheState.items = yc.p_2.s
    GoalCacheState.itemsLoaded = false
    val isLogged = AppConfig.isEnabled
    // Cancels every WorkManager job tagged sync_worker_tag, so queued sync work does not run after
    // logout.
    BaseApplication.workManager.cancelAllWorkByTag("sync_worker_tag")
    AppStore.hideReminderNotification()
    AppStore.clearBookLastRead()
    AppStore.saveUserMail("")
    AppStore.saveUserId("")
    GoalStore.clear()
    viewModel.repository.dao.deleteAllData()
    Sentry.configureScope { it.user = null }
    // This check comes after all the clearing above, so a throw leaves those steps done and emits
    // no SuccessResult.
    if (AppStore.preferences == null || AppStore.secondaryPreferences == null) {
        throw Exception("StoreUtils has not initilaized")
    }
    // The KTX edit block applies asynchronously by default, so role_id -1 is not written to disk
    // immediately.
    AppStore.preferences!!.edit { apply { putInt("role_id", -1) } }
    Purchases.sharedInstance.logOut()
    viewModel.navigationEvents.emit(SuccessResult(true))
}

/** The logout above as the block the settings confirm dialog launches (completion: unused). */
class LogoutTask(viewModel: SettingsViewModel, completion: kotlin.coroutines.Continuation<*>?) : SuspendBlock({ LogoutTask(viewModel) })
