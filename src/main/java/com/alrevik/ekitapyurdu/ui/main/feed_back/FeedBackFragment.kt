/*
 * Runs the feedback form screen. onViewCreated binds the scroll view's send button, three text
 * input layouts and type field into a FeedbackBinding. It prefills the email field from the stored
 * "user_mail" preference and gives send clicks to an action listener. onResume fills the type
 * dropdown from the feed_back_types string array every time the screen resumes. onDestroyView
 * hides the keyboard and then drops the adapter and binding. The binding must be set by
 * onViewCreated before onResume or onDestroyView reads it.
 */
package com.alrevik.ekitapyurdu.ui.main.feed_back

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.alrevik.ekitapyurdu.R
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.store.AppStore
import app.ui.binding.FeedbackBinding
import app.click.ActionClickListener

class FeedBackFragment : Fragment(R.layout.fragment_feed_back) {

    /**
     * This is a plain public field, so code holding the fragment can reach the form views. It is
     * null while no view exists.
     */
    @JvmField var binding: FeedbackBinding? = null

    private var typeAdapter: ArrayAdapter<String>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is hidden using the root view's window token, so this must happen before
        // the binding is cleared below.
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding!!.root.windowToken, 0)
        typeAdapter = null
        binding = null
    }


    override fun onResume() {
        super.onResume()
        // A fresh adapter is built on every resume, so the dropdown is refilled each time the
        // screen returns to the foreground.
        val feedBackTypes = resources.getStringArray(R.array.feed_back_types)
        typeAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_selectable_list_item, feedBackTypes
        )
        // The dropdown shows the array's strings in order, using the platform's selectable list
        // row layout.
        binding!!.seeAllText.setAdapter(typeAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_feed_back_send)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.btn_feed_back_send)
            )
        val email = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.edit_text_feed_back_email)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.edit_text_feed_back_email)
            )
        val explore = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.edit_text_feed_back_message)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.edit_text_feed_back_message)
            )
        val phone = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.edit_text_feed_back_phone)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.edit_text_feed_back_phone)
            )
        val titleText = ViewBindings.findChildViewById<AutoCompleteTextView>(view, R.id.text_feed_back_type)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_feed_back_type)
            )
        binding = FeedbackBinding(view as ScrollView, button, email, explore, phone, titleText)

        // AppStore's preferences and editor must both be set before this screen opens. If either
        // is null, view creation throws.
        if (AppStore.preferences == null || AppStore.editor == null) {
            throw Exception("StoreUtils has not initilaized")
        }
        // A missing key yields the default empty string. The elvis also turns any null result into
        // an empty string, so setText never gets null.
        val userMail = AppStore.preferences!!.getString("user_mail", "") ?: ""

        // If the input layout has no inner edit text, the prefill is skipped silently.
        binding!!.mailInput.editText?.setText(userMail)

        // The send button checks the fields and sends the feedback (ActionClickListener kind 19).
        binding!!.container.setOnClickListener(ActionClickListener(19, this))
    }

    companion object {
        const val defaultIndex = 0
    }
}
