/*
 * Gives Java a suspend block it can call as a plain Function2: invoke wraps the request and the
 * send into one suspend lambda and starts it in the caller's continuation without dispatching.
 */
package app.forgotpassword

import com.alrevik.ekitapyurdu.ui.entry.viewmodel.ForgotPasswordViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine the forgot-password screen launches (as a suspend CoroutineScope block, from
 * Java): asks auth/forgotpassword to mail the address and sends the ApiResult to the screen's
 * events. The third argument is the completion the Java call site passes (null).
 */
class ForgotPasswordRequest(
    private val viewModel: ForgotPasswordViewModel,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Returns the suspension marker if the request or the send suspends, so the caller resumes
     * through completion; scope is not read.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // The send runs only after the repository call returns, so an exception there skips it.
        val block: suspend () -> Unit = {
            viewModel.events.send(viewModel.repository.checkEmailAvailability(email))
        }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
