/*
 * Signs a user in. onCreateView inflates FragmentLoginBinding. onViewCreated builds the loading
 * dialog, gives the three buttons the shared LoginClickListener with an action number each, and
 * collects login events while the view is started. handleEvent then turns each result into
 * navigation or a toast, and the binding lives only between onCreateView and onDestroyView.
 */
package com.alrevik.ekitapyurdu.ui.entry

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.click.LoginClickListener
import app.click.collectLoginEvents
import app.goal.ui.AppInitializer
import app.remote.ApiResult
import app.remote.ErrorResult
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.databinding.FragmentLoginBinding
import com.alrevik.ekitapyurdu.ui.entry.viewmodel.LoginViewModel
import com.alrevik.ekitapyurdu.ui.main.MainActivity
import kotlinx.coroutines.launch

/**
 * Login, EntryActivity's first screen: e-mail and password (LoginClickListener 1), on to sign-up
 * (0) or the forgotten-password web page (2). A successful login starts the main screen afresh.
 */
class LoginFragment : Hilt_LoginFragment() {
    var binding: FragmentLoginBinding? = null
    val viewModel: LoginViewModel by viewModels()
    lateinit var loadingDialog: Dialog
    @JvmField var firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is passed only so the root gets its layout params; the fragment manager
        // attaches the root itself.
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = AppInitializer.createLoadingDialog(requireContext())
        binding!!.btnLogin.setOnClickListener(LoginClickListener(this, 1))
        binding!!.btnSignUp.setOnClickListener(LoginClickListener(this, 0))
        binding!!.btnForgotPassword.setOnClickListener(LoginClickListener(this, 2))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectLoginEvents() }
        }
    }

    /** The login's result: the main screen on success, else the error's message. */
    fun handleEvent(event: ApiResult<*>) {
        // The dialog closes before any branch runs, so a result other than success or error does
        // nothing more than this.
        loadingDialog.dismiss()
        // On success, NEW_TASK with CLEAR_TASK drops the entry activity and everything under it,
        // so Back from the main screen cannot return to login.
        when (event) {
            is SuccessResult -> startActivity(
                Intent(requireContext(), MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            is ErrorResult -> showError(this, event)
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding releases the old views while the fragment itself stays in the back
        // stack.
        binding = null
    }
}
