package app.click

import com.alrevik.ekitapyurdu.ui.entry.SignUpFragment

suspend fun SignUpFragment.collectSignUpEvents() {
    // Wraps viewModel.events before collecting; each result goes to handleEvent.
    com.bumptech.glide.d_2.T(viewModel.events).collect(::handleEvent)
}
