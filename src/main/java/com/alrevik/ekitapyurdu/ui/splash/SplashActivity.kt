/*
 * Launch screen that holds the system splash and stops with a non-cancelable error dialog when the
 * application is not ready. Otherwise it requests any language splits from the language_codes
 * array that are missing on the device, builds a dialog and starts the view model. It then feeds
 * the view model's error, splash and navigation LiveData into SplashCallback.
 */
package com.alrevik.ekitapyurdu.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import base.BaseActivity
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.alrevik.ekitapyurdu.BaseApplication
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.viewmodel.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import util.AppFlags
import app.goal.ui.AppInitializer
import app.splash.SplashCallback
import java.util.Locale

@AndroidEntryPoint
class SplashActivity : BaseActivity() {

    var activityBinding: AlertDialog? = null
    val viewModel: SplashViewModel by viewModels()
    var canProceed = true

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // SplitCompat needs the base context attached first, so it follows super; this lets the
        // activity use split resources installed after launch.
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate.
        val splashScreen = installSplashScreen()
        // The system splash stays up while canProceed is true; it is cleared only on the not-ready
        // path, so the error dialog can show.
        splashScreen.setKeepOnScreenCondition { canProceed }
        
        super.onCreate(savedInstanceState)

        AppFlags.cache = true
        // On this path the method returns early, so no splits are requested and no observers
        // attach; the only exit is OK, which finishes the activity.
        if (!BaseApplication.isReady) {
            canProceed = false
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.application_error_title)
            builder.setMessage(R.string.application_error_message)
            builder.setCancelable(false)
            builder.setPositiveButton(R.string.ok) { _, _ -> finish() }
            builder.create().show()
            return
        }
        
        val manager = SplitInstallManagerFactory.create(this)
        val installedLanguages = manager.installedLanguages
        val supportedLanguages = resources.getStringArray(R.array.language_codes)
        // Example: codes [en, tr, de] with only en installed give [tr, de]; if all are installed
        // the list is empty and no request is sent.
        val missingLanguages = supportedLanguages.filter { it !in installedLanguages }
        
        // Request the language splits that are not installed yet
        if (missingLanguages.isNotEmpty()) {
            val request = SplitInstallRequest.newBuilder()
            for (language in missingLanguages) {
                request.addLanguage(Locale.forLanguageTag(language))
            }
            // The returned task is not awaited, so the splash flow goes on while the install runs.
            manager.startInstall(request.build())
        }
        
        activityBinding = AppInitializer.createDialog(this, this)
        // LiveData delivers its latest value to an observer when it attaches, so a value set
        // before the observers below is not lost.
        viewModel.start()
        
        // The version check, the app state and the end of the splash tasks each route through
        // SplashCallback's mode.
        viewModel.errorState.observe(this) { SplashCallback(this, 0).invoke(it) }
        viewModel.splashState.observe(this) { SplashCallback(this, 1).invoke(it) }
        viewModel.navigationState.observe(this) { SplashCallback(this, 2).invoke(it) }
    }
    
    /**
     * Any non-null value counts as an error, and null does nothing.
     */
    private fun handleFatal(error: Any?) {
        if (error != null) {
            activityBinding?.show()
        }
    }
    
    private fun handleSplash(state: Any?) {
        // Only a Boolean false dismisses the dialog; true, null or other types leave it as it is.
        if (state == false) {
            activityBinding?.dismiss()
        }
    }
    
    private fun handleNavigation(data: Any?) {
        if (data is Intent) {
            startActivity(data)
            // Finishing removes the splash from the back stack.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activityBinding = null
    }
}
