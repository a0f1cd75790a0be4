package settings.more

import com.bumptech.glide.d_2
import com.alrevik.ekitapyurdu.ui.main.settings_more.SettingsMoreFragment

suspend fun collectSettingsEvents(fragment: SettingsMoreFragment) {
    // Suspends while events are collected, so callers need a separate coroutine per stream.
    d_2.T(fragment.viewModel.navigationEvents).collect(settingsEventsCollector(fragment))
}
