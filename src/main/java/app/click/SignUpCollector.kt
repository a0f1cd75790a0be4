/*
 * Drains the view model's event channel as a flow into handleEvent.
 */
package app.click

import com.alrevik.ekitapyurdu.ui.entry.SignUpFragment
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun SignUpFragment.collectSignUpEvents() {
    viewModel.events.receiveAsFlow().collect(::handleEvent)
}
