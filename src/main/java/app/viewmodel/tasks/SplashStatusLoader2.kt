package app.viewmodel.tasks

import com.alrevik.ekitapyurdu.viewmodel.SplashViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own; each load reads through the given view model. The view model launches
 * it as the coroutine's block (continuation: the decompiled lambda's completion, unused).
 */
class SplashStatusLoader2(private val viewModel: SplashViewModel, continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // Fetches the app state from the repository and publishes it to the splash state holder
    suspend fun load() {
        viewModel.splashState.value = viewModel.repository.syncLibrary()
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::load.startCoroutineUninterceptedOrReturn(continuation)
}
