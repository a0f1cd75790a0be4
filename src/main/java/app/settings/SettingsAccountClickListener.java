/*
 * One click listener class serves two settings buttons, and the constructor used sets which one.
 * The (fragment, binding) constructor sets index 0, which sends the typed feedback text through
 * the view model. The (binding, fragment) constructor sets index 1, which acts on the account
 * button. The account branch reads the button's current label to decide between a logout
 * confirmation dialog and opening EntryActivity.
 */
package app.settings;

import android.content.Context;
import androidx.lifecycle.ViewModelKt;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ui.entry.EntryActivity;
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel;

import app.datatasks.SettingsFetchTask;

import app.bridge.DialogClickListener;
import app.bridge.DialogDismissListener;

import app.ui.binding.SettingsBinding;

import androidx.appcompat.app.AlertDialog;

import yc.Intrinsics;

public final class SettingsAccountClickListener implements View.OnClickListener {
    /**
     * Set only by which constructor runs, so swapping the argument order at a call site silently
     * changes the button's behaviour.
     */
    public final int index;

    public SettingsAccountClickListener(SettingsFragment fragment, SettingsBinding binding) {
        this.index = 0;
        this.fragment = fragment;
        this.binding = binding;
    }

    public SettingsAccountClickListener(SettingsBinding binding, SettingsFragment fragment) {
        this.index = 1;
        this.binding = binding;
        this.fragment = fragment;
    }

    public final SettingsFragment fragment;
    public final SettingsBinding binding;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selected = index;
        SettingsBinding settingsBinding = this.binding;
        SettingsFragment settingsFragment = this.fragment;
        switch (selected) {
            case 0: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                Intrinsics.checkNotNullParameter("$this_apply", settingsBinding);
                SettingsViewModel viewModel = settingsFragment.getViewModel();
                EditText editText = settingsBinding.feedbackInputLayout.getEditText();
                // If the input layout has no EditText, String.valueOf(null) yields the four-letter
                // text "null", and that text is what gets sent.
                String valueOf = String.valueOf(editText != null ? editText.getText() : null);
                // getClass() throws a NullPointerException here if the view model is null, before
                // any task is built.
                viewModel.getClass();
                // A SettingsFetchTask built from the view model and the text is handed to
                // Intrinsics.launch together with the view model's scope.
                Intrinsics.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new SettingsFetchTask(viewModel, valueOf, null), 3);
                return;
            }
            default: {
                int stable = SettingsFragment.$stable;
                Intrinsics.checkNotNullParameter("$this_apply", settingsBinding);
                Intrinsics.checkNotNullParameter("this$0", settingsFragment);
                // The label stands in for login state. If it matches the log_out string, a
                // confirmation is shown; any other label opens the entry screen.
                if (Intrinsics.areEqual(settingsBinding.accountButton.getText(), settingsFragment.getString(R.string.log_out))) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(settingsFragment.requireContext());
                    alertDialogBuilder.setTitle(settingsFragment.getString(R.string.log_out));
                    alertDialogBuilder.setMessage(settingsFragment.getString(R.string.are_you_sure_log_out));
                    // Nothing is logged out here. That happens only if the positive button fires
                    // DialogClickListener; the cancel button is wired to DialogDismissListener.
                    alertDialogBuilder.setPositiveButton(settingsFragment.getString(R.string.log_out), new DialogClickListener(1, settingsFragment));
                    alertDialogBuilder.setNegativeButton(settingsFragment.getString(R.string.cancel), new DialogDismissListener(9));
                    alertDialogBuilder.create().show();
                    return;
                }
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Context requireContext = settingsFragment.requireContext();
                requireContext.startActivity(new Intent(requireContext, (Class<?>) EntryActivity.class));
                return;
            }
        }
    }
}
