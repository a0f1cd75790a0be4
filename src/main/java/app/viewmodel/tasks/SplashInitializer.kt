package app.viewmodel.tasks

import app.goal.ui.ClearCacheDirJob
import com.alrevik.ekitapyurdu.viewmodel.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashInitializer(viewModel: SplashViewModel) {
    // The cache directory is cleared before navigation is allowed.
    withContext(Dispatchers.IO) {
        ClearCacheDirJob()
    }
    viewModel.navigationState.value = true
}
