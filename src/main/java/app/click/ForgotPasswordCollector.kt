/*
 * Collects the view model's event flow, passing each event to handleEvent.
 */
package app.click

import com.alrevik.ekitapyurdu.ui.entry.ForgotPasswordFragment

suspend fun ForgotPasswordFragment.collectForgotPasswordEvents() {
    viewModel.eventFlow.collect(::handleEvent)
}
