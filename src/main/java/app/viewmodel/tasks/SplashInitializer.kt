/*
 * Runs the cache-directory job on the IO dispatcher. The navigation state is set to true only
 * after that job returns.
 */
package app.viewmodel.tasks

import app.goal.ui.ClearCacheDirJob
import com.alrevik.ekitapyurdu.viewmodel.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashInitializer(viewModel: SplashViewModel) {
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, ClearCacheDirJob(null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    viewModel.navigationState.value = true
}
