/*
 * Logs the user out. It emits loading, then clears the tokens, cached items, sync work, reminder,
 * last-read book, mail, id, goal store, local database, Sentry user and role id, and logs out of
 * RevenueCat.
 */
package app.datatasks

import app.goal.ui.AppInitializer
import app.goal.ui.GoalCacheState
import app.remote.LoadingResult
import app.remote.SuccessResult
import app.store.AppStore
import app.goal.ui.GoalStore
import com.alrevik.ekitapyurdu.BaseApplication
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsMoreViewModel
import com.revenuecat.purchases.Purchases
import io.sentry.Sentry

suspend fun settingsLogout(it: SettingsMoreViewModel) {
    it.navigationEvents.emit(LoadingResult.instance)

    AppStore.clearAccessToken()
    AppStore.clearRefreshToken()
    GoalCacheState.accessToken = ""
    GoalCacheState.items = emptyList<Any>()
    GoalCacheState.itemsLoaded = false
    BaseApplication.workManager.cancelAllWorkByTag("sync_worker_tag")
    AppStore.hideReminderNotification()
    AppStore.clearBookLastRead()
    AppStore.saveUserMail("")
    AppStore.saveUserId("")
    GoalStore.clear()
    it.repository.dao.deleteAllData()
    Sentry.configureScope { it.user = null }
    AppStore.clearRoleId()
    Purchases.sharedInstance.logOut()
    // Success is emitted only after every step above returns; if a step throws, loading stays the
    // last event.
    it.navigationEvents.emit(SuccessResult(true))
}
