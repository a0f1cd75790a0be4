/*
 * Connects the settings screen to its view model. Suspend lambdas collect event channels and the
 * membership flow into SettingsStateCollector, passing a kind number that chooses its action.
 * SettingsLiveDataObserver handles LiveData results by kind, and its success branch refreshes the
 * shared subscribedFlow that the subscription collector renders. TextChangeWatcher enables or
 * disables the contact send button from the message text.
 */
package app.settings

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.goal.ui.AppConfig
import app.goal.ui.GoalCacheState
import app.store.AppStore
import app.remote.ErrorResult
import app.remote.SuccessResult
import app.ui.binding.SettingsBinding
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** Collects the feedback results (viewModel.clickEvents) for the settings screen's lifetime. */
class LifecycleCollectorCoroutine(val fragment: SettingsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // There is no repeatOnLifecycle here, so collection lasts as long as the launching scope;
        // each channel element reaches only one collector.
        fragment.viewModel.clickEvents.receiveAsFlow().collect(SettingsStateCollector(fragment, 0))
    }
}

/** Collects the logout results (viewModel.navigationEvents) while the view is started. */
class CollectUserStateCoroutine(val fragment: SettingsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each return to STARTED collects the channel again; elements received before a stop are
        // not replayed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.navigationEvents.receiveAsFlow().collect(SettingsStateCollector(fragment, 2))
        }
    }
}

/** Shows the membership state (AppConfig.isSubscribed, kept in subscribedFlow) while the view is started. */
class CollectSubscriptionCoroutine(val fragment: SettingsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flow is seeded before collecting so its first emission is the current state;
        // showMembership is true only when a user mail is stored.
        subscribedFlow.value = AppConfig.isSubscribed
        GoalCacheState.isPremium = AppConfig.isSubscribed
        GoalCacheState.showMembership = AppStore.getUserMail().isNotEmpty()
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A StateFlow re-emits its current value on each restart and skips values equal to the
            // last one, so writing the same flag again redraws nothing.
            subscribedFlow.collect(SettingsStateCollector(fragment, 1))
        }
    }

    companion object {
        @JvmField
        val subscribedFlow = MutableStateFlow(false)
    }
}

/**
 * Observers of the settings view model: 0 and 2 take the restore-purchases result (userLive; 0
 * tells it, 2 refreshes the membership views), 1 takes the downloaded size (settingsLive).
 */
class SettingsLiveDataObserver(val fragment: SettingsFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> when (value) {
                is SuccessResult<*> -> Toast.makeText(fragment.requireContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show()
                is ErrorResult -> Toast.makeText(fragment.requireContext(), R.string.purchase_fail, Toast.LENGTH_SHORT).show()
            }
            // The value must be a String; when the binding is null, nothing is set.
            1 -> fragment.binding?.textDownloadedBookSize?.text = value as String
            else -> if (value is SuccessResult<*>) {
                // Kinds other than 0 and 1 land here; only a success clears pendingRefresh and
                // republishes the membership flag.
                fragment.pendingRefresh = false
                CollectSubscriptionCoroutine.subscribedFlow.value = AppConfig.isSubscribed
                GoalCacheState.isPremium = AppConfig.isSubscribed
            }
        }
    }
}

/** Kind 3: the contact form's send button is enabled only while the message has text. */
class TextChangeWatcher(val kind: Int, val binding: SettingsBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // isNullOrBlank treats whitespace-only text as empty, so a message of three spaces keeps
        // the button disabled.
        binding.btnSendContact.isEnabled = !s.isNullOrBlank()
    }
}
