/*
 * Wraps a sign-up view that is already inflated. bind casts the root to ScrollView and resolves
 * the four input layouts and the button by id, throwing on the first one that is missing.
 */
package com.alrevik.ekitapyurdu.databinding;

import android.view.View;
import android.widget.ScrollView;

import com.alrevik.ekitapyurdu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout/fragment_sign_up (SignUpFragment; its Hilt base inflates the layout). */
public final class FragmentSignUpBinding {
    public final ScrollView scrollView;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout mailLayout;
    public final TextInputLayout passwordLayout;
    public final MaterialButton btnSignUp;

    private FragmentSignUpBinding(View root) {
        this.scrollView = (ScrollView) root;
        // Lookups run in field order, so an absent first_name_layout is reported even when later
        // ids are missing too.
        this.firstNameLayout = EntryBindings.require(root, R.id.first_name_layout);
        this.lastNameLayout = EntryBindings.require(root, R.id.last_name_layout);
        this.mailLayout = EntryBindings.require(root, R.id.mail_layout);
        this.passwordLayout = EntryBindings.require(root, R.id.password_layout);
        this.btnSignUp = EntryBindings.require(root, R.id.btn_sign_up);
    }

    public ScrollView getRoot() {
        return scrollView;
    }

    /**
     * bind only reads the view it is given and inflates nothing, so the layout must already be
     * built.
     */
    public static FragmentSignUpBinding bind(View root) {
        return new FragmentSignUpBinding(root);
    }
}
