/*
 * Inflates the login layout and resolves its two input layouts and three buttons through
 * EntryBindings.require in the constructor. inflate therefore either returns a binding with every
 * field set or throws.
 */
package com.alrevik.ekitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.alrevik.ekitapyurdu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout/fragment_login (LoginFragment). */
public final class FragmentLoginBinding {
    public final ScrollView scrollView;
    public final TextInputLayout usernameLayout;
    public final TextInputLayout passwordLayout;
    public final MaterialButton btnLogin;
    public final MaterialButton btnSignUp;
    public final MaterialButton btnForgotPassword;

    private FragmentLoginBinding(View root) {
        // The view given must be a ScrollView. Any other view throws ClassCastException before a
        // single child is looked up.
        this.scrollView = (ScrollView) root;
        this.usernameLayout = EntryBindings.require(root, R.id.username_layout);
        // Lookups run in field order, so the first absent id is the one named in the exception.
        this.passwordLayout = EntryBindings.require(root, R.id.password_layout);
        this.btnLogin = EntryBindings.require(root, R.id.btn_login);
        this.btnSignUp = EntryBindings.require(root, R.id.btn_sign_up);
        this.btnForgotPassword = EntryBindings.require(root, R.id.btn_forgot_password);
    }

    public ScrollView getRoot() {
        return scrollView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflater returns parent rather than the inflated root, and
        // that is the view the constructor receives and casts to ScrollView.
        return new FragmentLoginBinding(inflater.inflate(R.layout.fragment_login, parent, attachToParent));
    }
}
