/*
 * Fills the account page once its view exists. It shows the stored e-mail, wires the cancel button
 * and starts two collectors tied to the view's lifecycle. A loading dialog is made for each view
 * and dismissed along with it.
 */
package com.alrevik.ekitapyurdu.ui.main.settings_more

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.click.ActionClickListener
import app.goal.ui.AppInitializer
import app.store.AppStore
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsMoreViewModel
import kotlinx.coroutines.launch
import settings.more.collectSettingsEventsWhileStarted
import settings.more.collectSettingsUpdatesWhileStarted

/**
 * The account page (from the settings e-mail): the account's e-mail and membership cancellation,
 * which asks first (ActionClickListener 27) and then logs out.
 */
class SettingsMoreFragment : Hilt_SettingsMoreFragment(0) {
    /**
     * Built through the base class's Hilt factory on first access and kept in the fragment's
     * ViewModelStore, so it survives view recreation.
     */
    val viewModel: SettingsMoreViewModel by viewModels()
    var loadingDialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.text_settings_more_email).text = AppStore.getUserMail()
        loadingDialog = AppInitializer.createLoadingDialog(requireContext())
        view.findViewById<View>(R.id.btn_cancel_membership).setOnClickListener(ActionClickListener(27, this))
        // Both run in the view's lifecycle scope and are cancelled when the view is destroyed;
        // each receives the fragment, not the coroutine scope.
        viewLifecycleOwner.lifecycleScope.launch { collectSettingsUpdatesWhileStarted(this@SettingsMoreFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectSettingsEventsWhileStarted(this@SettingsMoreFragment) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed before the reference is cleared so a showing dialog does not stay on screen
        // once the view is gone.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
