/*
 * Receives navigationEvents from the fragment's view model and hands each one to the collector
 * from settingsEventsCollector.
 */
package settings.more

import kotlinx.coroutines.flow.receiveAsFlow
import com.alrevik.ekitapyurdu.ui.main.settings_more.SettingsMoreFragment

suspend fun collectSettingsEvents(fragment: SettingsMoreFragment) {
    fragment.viewModel.navigationEvents.receiveAsFlow().collect(settingsEventsCollector(fragment))
}
