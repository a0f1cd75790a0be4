/*
 * Binds a ConstraintLayout holding a MaterialButton for retry, its group, a progress bar and a
 * RecyclerView. Either the caller passes these views to the constructor, or bind finds them by the
 * books-author IDs. getRoot returns the layout.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import com.alrevik.ekitapyurdu.R;

public final class ProgressRecyclerButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final Group group;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * variant is accepted but not stored.
   */
  public ProgressRecyclerButtonBinding(ConstraintLayout layout, MaterialButton button, Group group,
      ProgressBar progressBar, RecyclerView recyclerView, int variant) {
    this.rootView = layout;
    this.button = button;
    this.group = group;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds fragment_books_author (its callers that bind a view rather than build the binding themselves). */
  public static ProgressRecyclerButtonBinding bind(View view) {
    // All four lookups run first, searching the view's descendants through the androidx helper.
    MaterialButton button = ViewBindings.findChildViewById(view, R.id.btn_retry_books_author);
    Group group = ViewBindings.findChildViewById(view, R.id.group_retry_books_author);
    ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar_books_author);
    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view_books_author);
    // A single combined check, so the message names the layout, not the specific missing ID.
    if (button == null || group == null || progressBar == null || recyclerView == null) {
      throw new NullPointerException("Missing required view in fragment_books_author");
    }
    // The view must be a ConstraintLayout or the cast throws ClassCastException; the variant is
    // fixed at 0.
    return new ProgressRecyclerButtonBinding((ConstraintLayout) view, button, group, progressBar, recyclerView, 0);
  }
}
