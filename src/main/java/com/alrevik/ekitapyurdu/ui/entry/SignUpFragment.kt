/*
 * Collects the new account's details and sends them. The layout comes through the base
 * constructor, so onViewCreated only binds the inflated view, creates the loading dialog, sets the
 * sign-up click handler and collects the screen's events while the view is started. The click
 * handler checks the four fields locally before any request is made, and handleEvent closes the
 * dialog and reports the result.
 */
package com.alrevik.ekitapyurdu.ui.entry

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.click.collectSignUpEvents
import app.goal.ui.AppInitializer
import app.remote.ApiResult
import app.remote.ErrorResult
import app.remote.SuccessResult
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.databinding.FragmentSignUpBinding
import com.alrevik.ekitapyurdu.network.model.SignUpRequest
import com.alrevik.ekitapyurdu.ui.entry.viewmodel.SignUpViewModel
import kotlinx.coroutines.launch

/** Sign-up (from the login screen): name, e-mail and password; on success back to login. */
class SignUpFragment : Hilt_SignUpFragment(R.layout.fragment_sign_up) {
    var binding: FragmentSignUpBinding? = null
    val viewModel: SignUpViewModel by viewModels()
    lateinit var loadingDialog: Dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local val shadows the property: the click handler uses this non-null binding, while
        // the property is what onDestroyView clears.
        val binding = FragmentSignUpBinding.bind(view).also { binding = it }
        loadingDialog = AppInitializer.createLoadingDialog(requireContext())
        binding.btnSignUp.setOnClickListener {
            // Order matters: fields[0] to fields[3] become first name, last name, mail and
            // password, in that order. Text is trimmed, and a missing EditText gives an empty
            // string. For example, "  Ada " becomes "Ada", and a field of spaces only counts as
            // empty.
            val fields = listOf(binding.firstNameLayout, binding.lastNameLayout, binding.mailLayout, binding.passwordLayout)
                .map { it.editText?.text?.toString()?.trim().orEmpty() }
            if (fields.any { it.isEmpty() }) {
                Toast.makeText(requireContext(), R.string.fill_all_areas, Toast.LENGTH_SHORT).show()
            } else {
                // The dialog is shown just before the request; handleEvent dismisses it whatever
                // the result is.
                loadingDialog.show()
                viewModel.signUp(SignUpRequest(fields[0], fields[1], fields[2], fields[3]))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectSignUpEvents() }
        }
    }

    /** The sign-up's result: back to login on success, else the error's message. */
    fun handleEvent(event: ApiResult<*>) {
        loadingDialog.dismiss()
        when (event) {
            is SuccessResult -> {
                Toast.makeText(requireContext(), R.string.sign_up_success, Toast.LENGTH_LONG).show()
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
