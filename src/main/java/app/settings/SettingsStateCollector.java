/*
 * Collects flow values for the settings screen and reacts on the UI, with an index fixed at
 * construction saying how each value is read. Index 1 treats values as Booleans and passes them to
 * SettingsFragment.updateMembershipViews. Every other index casts to ApiResult and passes it to
 * handleResult. There, index 0 handles the result of sending feedback and higher indices handle a
 * logout result. Both methods return Unit.INSTANCE straight away, so emit finishes without
 * suspending.
 */
package app.settings;

import android.content.Intent;
import android.text.Editable;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ui.main.MainActivity;
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment;

import app.remote.ApiResult;
import app.remote.ErrorResult;
import app.remote.SuccessResult;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.ui.binding.SettingsBinding;

import util.DimensionUtils;

import kotlin.Unit;

public final class SettingsStateCollector implements FlowCollector<Object> {
    public final int index;

    public SettingsStateCollector(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    public final SettingsFragment fragment;

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // A value of the wrong type fails the cast with ClassCastException; for example, an
        // index-1 collector fed an ApiResult.
        int selected = index;
        SettingsFragment settingsFragment = this.fragment;
        switch (selected) {
            case 0:
                handleResult((ApiResult) obj);
                break;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SettingsFragment.updateMembershipViews(settingsFragment, booleanValue);
                break;
            default:
                handleResult((ApiResult) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The index split here differs from emit: 0 is feedback, and every other value is logout.
     * Index 1 never reaches this method through emit, but a direct call with index 1 would take
     * the logout path.
     */
    public final Object handleResult(ApiResult apiResult) {
        int selected = index;
        SettingsFragment settingsFragment = this.fragment;
        switch (selected) {
            case 0:
                // On success the feedback panel is toggled: if it is GONE (8) it becomes visible;
                // otherwise it is hidden and the typed text is cleared. An ErrorResult shows the
                // error toast, and any other ApiResult subtype is ignored.
                if (apiResult instanceof SuccessResult) {
                    SettingsBinding settingsBinding = settingsFragment.binding;
                    if (settingsBinding != null) {
                        View view = settingsBinding.feedbackLayout;
                        if (view.getVisibility() == 8) {
                            LinearLayout viewGroup = settingsBinding.contentLayout;
                            // The transition is begun before the visibility change, so
                            // ChangeBounds animates the resulting layout change of contentLayout.
                            // Starting it afterwards would not animate this change.
                            TransitionManager.beginDelayedTransition(viewGroup, new ChangeBounds());
                            view.setVisibility(0);
                        } else {
                            LinearLayout viewGroup2 = settingsBinding.contentLayout;
                            TransitionManager.beginDelayedTransition(viewGroup2, new ChangeBounds());
                            view.setVisibility(8);
                            EditText editText = settingsBinding.feedbackInputLayout.getEditText();
                            if (editText != null) {
                                Editable text = editText.getText();
                                if (text != null) {
                                    text.clear();
                                }
                            }
                        }
                    }
                    // The success toast is shown even when binding is null and no panel was
                    // toggled.
                    DimensionUtils.showToast(settingsFragment.requireContext(), new Integer(R.string.feed_back_send_success));
                } else if (apiResult instanceof ErrorResult) {
                    DimensionUtils.showToast(settingsFragment.requireContext(), new Integer(R.string.feed_back_send_error));
                }
                break;
            default:
                // Only a SuccessResult acts here; errors from logout produce no feedback from this
                // collector.
                if (apiResult instanceof SuccessResult) {
                    FirebaseAnalytics firebaseAnalytics = settingsFragment.firebaseAnalytics;
                    // The analytics event is skipped when firebaseAnalytics is null, but the
                    // restart still proceeds.
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("logout", null);
                    }
                    Intent intent = new Intent(settingsFragment.requireActivity(), (Class<?>) MainActivity.class);
                    intent.addFlags(268468224);
                    Toast.makeText(settingsFragment.requireContext(), (int) R.string.log_out_success, 0).show();
                    // The new activity is started before the current one is finished, while
                    // requireActivity() still has an attached activity to return.
                    settingsFragment.startActivity(intent);
                    settingsFragment.requireActivity().finish();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
