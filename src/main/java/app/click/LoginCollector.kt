/*
 * Forwards every event from the view model's event flow to handleEvent.
 */
package app.click

import com.alrevik.ekitapyurdu.ui.entry.LoginFragment

suspend fun LoginFragment.collectLoginEvents() {
    viewModel.eventFlow.collect(::handleEvent)
}
