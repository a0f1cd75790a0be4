/*
 * Asks for a password-reset mail and reports the outcome. onCreateView inflates
 * fragment_forgot_password by hand and wraps its send button and mail field in the shared
 * LoginPromptBinding. onViewCreated creates the loading dialog, attaches the click listener and
 * collects the screen's events while the view is started. handleEvent closes the dialog and shows
 * the outcome, and onDestroyView drops the binding.
 */
package com.alrevik.ekitapyurdu.ui.entry

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.click.ActionClickListener
import app.click.collectForgotPasswordEvents
import app.goal.ui.AppInitializer
import app.remote.ApiResult
import app.remote.ErrorResult
import app.remote.SuccessResult
import app.ui.binding.LoginPromptBinding
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.ui.entry.viewmodel.ForgotPasswordViewModel
import kotlinx.coroutines.launch

/**
 * Forgotten password: an e-mail address (gotoLoginText) and a send button (gotoLoginButton,
 * ActionClickListener 0), which asks auth/forgotpassword to mail it.
 */
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {
    @JvmField
    var binding: LoginPromptBinding? = null
    val viewModel: ForgotPasswordViewModel by viewModels()
    lateinit var loadingDialog: Dialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_forgot_password, container, false) as ViewGroup
        // The send button fills the slot that the rest of the screen reads as gotoLoginButton, and
        // the mail layout fills the next slot.
        binding = LoginPromptBinding(root, root.findViewById(R.id.btn_send), root.findViewById(R.id.mail_layout), 3)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = AppInitializer.createLoadingDialog(requireContext())
        // onCreateView has already set binding, so the !! holds at this point.
        binding!!.gotoLoginButton.setOnClickListener(ActionClickListener(0, this))
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is STARTED, so no result reaches a stopped
            // screen, and the view's scope cancels it once the view is gone.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectForgotPasswordEvents() }
        }
    }

    /** The request's result: back to login once the mail is sent, else the error's message. */
    fun handleEvent(event: ApiResult<*>) {
        // The dialog is dismissed before any branch runs, so a result that is neither success nor
        // error also closes it.
        loadingDialog.dismiss()
        when (event) {
            is SuccessResult -> {
                Toast.makeText(requireContext(), R.string.forgot_password_sent, Toast.LENGTH_LONG).show()
                findNavController().popBackStack()
            }
            is ErrorResult -> showError(this, event)
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
