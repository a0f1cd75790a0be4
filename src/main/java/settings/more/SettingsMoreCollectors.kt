/*
 * Two FlowCollectors turn view-model results into dialog and navigation work on the settings
 * fragment. Both show the fragment's loading dialog on LoadingResult. The first collector reacts
 * to a successful cancellation by launching the logout in the view model's scope, and leaves the
 * dialog showing meanwhile. The second, on success, restarts the main screen. Any result that is
 * neither loading nor success, errors included, only hides the dialog and shows no message.
 */
package settings.more

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.datatasks.settingsLogout
import app.remote.ErrorResult
import app.remote.LoadingResult
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.MainActivity
import com.alrevik.ekitapyurdu.ui.main.settings_more.SettingsMoreFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** The membership cancellation's result: once cancelled, the account is logged out. */
fun settingsUpdatesCollector(fragment: SettingsMoreFragment) = FlowCollector<Any?> { result ->
    when (result) {
        is LoadingResult -> fragment.loadingDialog?.show()
        is SuccessResult<*> -> fragment.viewModel.viewModelScope.launch { settingsLogout(fragment.viewModel) }
        is ErrorResult -> {
            // The dialog is hidden only here; on success it stays up while the logout runs.
            fragment.loadingDialog?.hide()
            // A server message wins; a null message falls back to the generic cancellation text.
            Toast.makeText(fragment.requireContext(), result.message ?: fragment.getString(R.string.membership_cancellation_error), Toast.LENGTH_SHORT).show()
        }
    }
}

/** The logout's result: the main screen starts again in a new task. */
fun settingsEventsCollector(fragment: SettingsMoreFragment) = FlowCollector<Any?> { result ->
    when (result) {
        is LoadingResult -> fragment.loadingDialog?.show()
        is SuccessResult<*> -> {
            fragment.loadingDialog?.hide()
            Toast.makeText(fragment.requireContext(), R.string.log_out_success, Toast.LENGTH_SHORT).show()
            val activity = fragment.requireActivity()
            // NEW_TASK with CLEAR_TASK empties the task, so back cannot return to screens of the
            // logged-out account.
            activity.startActivity(Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            // finish() also ends this activity at once, not only when the cleared task goes.
            activity.finish()
        }
        else -> fragment.loadingDialog?.hide()
    }
}
