/*
 * Handles splash-screen emissions, with mode choosing the role. Modes 0 and 1 take an ApiResult,
 * and any other mode takes a Boolean signal and navigates onward. Mode 0 checks a version config
 * and either blocks on a forced update or moves on to checkAppState. Mode 1 starts the preload and
 * initializer coroutines once a non-loading result arrives. Navigation always finishes the splash
 * activity after starting onboarding or the main screen.
 */
package app.splash

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.goal.ui.AppInitializer
import app.remote.ApiResult
import app.remote.ErrorResult
import app.remote.LoadingResult
import app.remote.SuccessResult
import app.viewmodel.tasks.PreloadBlock
import app.viewmodel.tasks.SplashInitializer
import com.alrevik.ekitapyurdu.network.model.VersionConfig
import com.alrevik.ekitapyurdu.ui.main.MainActivity
import com.alrevik.ekitapyurdu.ui.onboarding.OnBoardingActivity
import com.alrevik.ekitapyurdu.ui.splash.SplashActivity
import kotlinx.coroutines.launch

class SplashCallback(
    val activity: SplashActivity,
    val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0, 1 -> handleResult(value as ApiResult<*>)
            else -> {
                // the emitted value itself is not used
                value as Boolean
                val sharedPreferences = activity.getSharedPreferences("epub_storage", Context.MODE_PRIVATE)
                // A missing key defaults to true, so a fresh install counts as a first launch. The
                // flag is cleared before onboarding starts, so later launches take the main-screen
                // path.
                if (sharedPreferences.getBoolean("first_app_launch", true)) {
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("first_app_launch", false)
                    editor.apply()
                    activity.startActivity(Intent(activity, OnBoardingActivity::class.java))
                    activity.finish()
                } else {
                    val intent = Intent(activity, MainActivity::class.java).apply {
                        putExtra("fromSplash", true)
                        // Together these flags clear the activities above an existing MainActivity
                        // and allow starting it as a new task.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // Without link data, a bookId2 extra from the launching intent is forwarded. A
                    // missing or empty value is dropped.
                    if (activity.intent.data == null) {
                        val bookId2 = activity.intent.getStringExtra("bookId2") ?: ""
                        if (bookId2.isNotEmpty()) intent.putExtra("bookId2", bookId2)
                    } else {
                        val uri = activity.intent.data
                        // Failures while parsing the link are swallowed, for example
                        // getQueryParameter throwing UnsupportedOperationException on a
                        // non-hierarchical URI. The main screen then opens without book extras.
                        runCatching {
                            val t = uri?.getQueryParameter("t")?.toIntOrNull()
                            // For example, a link with authority bookdetail and t=1 forwards id
                            // and t. With t=2, or with no t, nothing is forwarded.
                            if (uri != null && uri.authority == "bookdetail" && t != null && t == 1) {
                                intent.putExtra("bookId2", uri.getQueryParameter("id"))
                                intent.putExtra("t", t)
                            }
                        }
                    }
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
    }

    fun handleResult(result: ApiResult<*>) {
        when (mode) {
            0 -> when (result) {
                is SuccessResult<*> -> {
                    val config = result.value as VersionConfig
                    // The version comparison runs only when the config enables forcing.
                    if (config.forceEnabled) {
                        val currentVersion = activity.packageManager
                            .getPackageInfo(activity.packageName, 0).versionName!!
                        // installed version is older than the required one: block and show the dialog
                        if (AppInitializer.compareVersions(currentVersion, config.androidLastVersion) < 0) {
                            // Returning here skips checkAppState, so the splash flow stops at the
                            // update dialog.
                            activity.canProceed = false
                            activity.activityBinding?.show()
                            return
                        }
                    }
                    activity.viewModel.checkAppState()
                }
                is ErrorResult   -> activity.viewModel.checkAppState()
                is LoadingResult -> Unit
            }
            else -> {
                // Any mode other than 0 lands here, although invoke routes only mode 1 to this
                // method. Success and error are treated alike.
                if (result is LoadingResult) return
                val vm = activity.viewModel
                // Each task gets its own launch, so the two run concurrently in the view model's
                // scope and one failing does not stop the other from starting.
                vm.viewModelScope.launch { PreloadBlock() }
                vm.viewModelScope.launch { SplashInitializer(vm) }
            }
        }
    }
}
