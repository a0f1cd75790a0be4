/*
 * Receives clickEvents from the fragment's view model and hands each one to the collector from
 * settingsUpdatesCollector.
 */
package settings.more

import kotlinx.coroutines.flow.receiveAsFlow
import com.alrevik.ekitapyurdu.ui.main.settings_more.SettingsMoreFragment

suspend fun collectSettingsUpdates(fragment: SettingsMoreFragment) {
    fragment.viewModel.clickEvents.receiveAsFlow().collect(settingsUpdatesCollector(fragment))
}
