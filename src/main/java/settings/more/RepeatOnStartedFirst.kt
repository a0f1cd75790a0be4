/*
 * Runs collectSettingsUpdates while the fragment's view is at least STARTED. Collection is
 * cancelled when the view stops and restarts when it starts again.
 */
package settings.more

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alrevik.ekitapyurdu.ui.main.settings_more.SettingsMoreFragment

suspend fun collectSettingsUpdatesWhileStarted(fragment: SettingsMoreFragment) =
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSettingsUpdates(fragment)
    }
