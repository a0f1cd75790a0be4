/*
 * Holds the feedback form's views, each under a field name that differs from its role; the root is
 * a ScrollView.
 */
package app.ui.binding;

import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_feed_back, under the field names its callers use: container is the send
 * button, mailInput the mail field, recyclerView the message field, titleText the phone field and
 * seeAllText the feedback type picker.
 */
public final class FeedbackBinding implements ViewBinding {
  public final ScrollView root;

  public final MaterialButton container;

  public final TextInputLayout mailInput;

  public final TextInputLayout recyclerView;

  public final TextInputLayout titleText;

  public final AutoCompleteTextView seeAllText;

  /**
   * The parameter names give the real roles, and each view is stored under its caller-facing
   * field; for example, messageInput becomes recyclerView even though it is a TextInputLayout. No
   * lookup or null check happens.
   */
  public FeedbackBinding(ScrollView root, MaterialButton sendButton, TextInputLayout mailInput,
      TextInputLayout messageInput, TextInputLayout phoneInput, AutoCompleteTextView typeText) {
    this.root = root;
    this.container = sendButton;
    this.mailInput = mailInput;
    this.recyclerView = messageInput;
    this.titleText = phoneInput;
    this.seeAllText = typeText;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }
}
