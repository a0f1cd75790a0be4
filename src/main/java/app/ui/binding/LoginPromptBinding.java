/*
 * Binds a login prompt made of a button and a text view to a root that is already inflated. bind
 * looks up both children and returns variant 6 with the root cast to LinearLayout, which getRoot
 * matches. The public constructor accepts other roots and variants, which getScrollRoot and
 * getConstraintRoot serve. Each getter casts the same root field whatever the variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.alrevik.ekitapyurdu.R;

public final class LoginPromptBinding implements androidx.viewbinding.ViewBinding {

    // Selects which layout this binding was built for.
    public final int variant;

    public final ViewGroup root;

    public final View gotoLoginButton;

    public final View gotoLoginText;

    public LoginPromptBinding(final ViewGroup root,
            final View gotoLoginButton,
            final View gotoLoginText,
            final int variant) {
        super();
        this.variant = variant;
        this.root = root;
        this.gotoLoginButton = gotoLoginButton;
        this.gotoLoginText = gotoLoginText;
    }

    /**
     * Unlike the inflate methods of the other bindings, this takes an existing view; androidx
     * ViewBindings.findChildViewById searches below the root and returns null when no child has
     * the ID.
     */
    public static LoginPromptBinding bind(final View rootView) {
        // Holds the ID of the lookup in progress, so the exception names the first missing child,
        // for example btn_goto_login when the button is absent.
        int id;
        final MaterialButton gotoLoginButton =
                (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.btn_goto_login);
        if (gotoLoginButton != null) {
            final TextView gotoLoginText =
                    (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.text_goto_login);
            if (gotoLoginText != null) {
                return new LoginPromptBinding((LinearLayout) rootView, gotoLoginButton,
                        gotoLoginText, 6);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        switch (variant) {
            case 1:
                return (LinearLayout) this.root;
            case 2:
                return (LinearLayout) this.root;
            case 6:
                return (LinearLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Both branches cast the same way, so this succeeds only when the root passed to the general
     * constructor is a ScrollView.
     */
    public ScrollView getScrollRoot() {
        switch (variant) {
            case 3:
                return (ScrollView) this.root;
            default:
                return (ScrollView) this.root;
        }
    }

    public ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
