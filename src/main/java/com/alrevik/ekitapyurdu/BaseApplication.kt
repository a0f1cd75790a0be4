/*
 * Sets up the process at launch: crash reporting, background startup work, the stored language,
 * the database password and access token, the purchases user id, the WorkManager handle, font
 * names and night mode, in that order. The AppStore initialization result gates all the steps
 * after it. If it reports not ready, onCreate returns once crash reporting and the background
 * startup task have started. The companion holds the WorkManager and the readiness flags for other
 * code, and ensureDbPassword keeps an encrypted password under "pas_db".
 */
package com.alrevik.ekitapyurdu

import android.app.ActivityManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.core.os.LocaleListCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import app.bridge.HiltBaseApplication
import app.bridge.NotificationHandler
import app.bridge.appStartupTask
import app.bridge.cacheDirectoriesSetup
import app.goal.ui.AppInitializer
import app.goal.ui.GoalCacheState
import app.store.AppStore
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import androidx.hilt.work.HiltWorkerFactory as AppComponent
import io.sentry.Sentry
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("SameParameterValue")
class BaseApplication : HiltBaseApplication(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        val handler = NotificationHandler(this)
        SentryAndroid.init(this, AndroidLogger(), handler)
        CoroutineScope(Dispatchers.IO).launch { appStartupTask(this@BaseApplication) }

        // When initialize returns false, every later step is skipped, including locale, purchases
        // and WorkManager setup, so workManager stays unassigned and reading it throws
        // UninitializedPropertyAccessException.
        isReady = AppStore.denaryInstance.initialize(applicationContext)
        if (!isReady) return

        // The device language is used twice as a fallback: once as the lookup default and again if
        // the store returns null.
        val lang = AppStore.getString("user_language", Locale.getDefault().language)
            ?: Locale.getDefault().language
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(lang))

        // Any exception from the password step or the token read is sent to Sentry, and then all
        // app user data is cleared through ActivityManager.
        kotlin.runCatching {
            ensureDbPassword()
            GoalCacheState.accessToken = AppStore.getAccessToken()
        }.onFailure {
            Sentry.captureException(it)
            (getSystemService(ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
        }

        // A nonzero customer_id wins, so 42 becomes "42". Otherwise a non-empty user_id2 is kept,
        // and an empty or missing one becomes null.
        val customerId = AppStore.getInt("customer_id", 0)
        var userId: String? = AppStore.getString("user_id2")
        if (customerId != 0) userId = customerId.toString()
        else if (userId.isNullOrEmpty()) userId = null

        // ============ REVENUECAT ============
        Purchases.logLevel = LogLevel.DEBUG
        val purchasesConfiguration = PurchasesConfiguration.Builder(this, "REVENUECAT_API_KEY")
        purchasesConfiguration.appUserID(userId)
        Purchases.configure(purchasesConfiguration.build())
        // syncPurchases has to follow configure, because sharedInstance is available only after
        // Purchases has been configured.
        Purchases.sharedInstance.syncPurchases()
        // ===================================

        CoroutineScope(Dispatchers.IO).launch { cacheDirectoriesSetup(this@BaseApplication) }

        workManager = WorkManager.getInstance(applicationContext)

        // A non-empty token sets isLoggedIn to true, but an empty token leaves the flag as it was
        // rather than setting it to false.
        val token = AppStore.getAccessToken()
        if (token.isNotEmpty()) AppInitializer.isLoggedIn = true

        // fonts
        applicationContext.applicationContext.assets.list("fonts")
            ?.forEach { fontName ->
                GoalCacheState.fonts.add(fontName)
                File(GoalCacheState.fontDirPath, fontName)
            }

        // Night mode follows the stored dark_mode value and defaults to light when the value is
        // unset.
        val darkMode = AppStore.getBoolean("dark_mode", false)
        if (darkMode) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * This must be assigned before WorkManager asks for its configuration, because
     * getWorkManagerConfiguration reads it and a lateinit read before assignment throws.
     */
    lateinit var appComponent: AppComponent

    // WorkManager builds the workers through the factory that HiltBaseApplication made.
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(appComponent).build()

    companion object {
        lateinit var workManager: WorkManager
        @JvmField var startupDone = false
        var isReady = false

        // Stores a new encrypted database password when none can be read back.
        fun ensureDbPassword() {
            AppStore.ensureInitialized()
            // The existing password is "" when preferences are null, when pas_db is missing or
            // empty, or when there is no cipher; otherwise it is the decrypted stored value.
            val existing = AppStore.preferences?.getString("pas_db", "")?.let {
                if (it.isEmpty() || AppStore.cipher == null) ""
                else AppStore.cipher!!.decrypt(it)
            } ?: ""

            // A new random UUID is written only when no password could be read back, and with no
            // cipher the key is written as null instead.
            if (existing.isEmpty()) {
                val newPassword = UUID.randomUUID().toString()

                AppStore.ensureInitialized()
                AppStore.preferences?.edit {
                    putString("pas_db",
                        if (AppStore.cipher == null) null
                        else AppStore.cipher!!.encrypt(newPassword)) }
            }
        }
    }
}
