package settings.more

import com.bumptech.glide.d_2
import com.alrevik.ekitapyurdu.ui.main.settings_more.SettingsMoreFragment

suspend fun collectSettingsUpdates(fragment: SettingsMoreFragment) {
    // Runs until the updates flow completes or the calling coroutine is cancelled.
    d_2.T(fragment.viewModel.clickEvents).collect(settingsUpdatesCollector(fragment))
}
