/*
 * Binds a ConstraintLayout holding a retry button, the group around it, a progress bar and a
 * RecyclerView. The constructor takes these views ready-made. bind instead looks all four up by ID
 * in a given view and throws if any is absent. getRoot returns the layout.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import com.alrevik.ekitapyurdu.R;

public final class ProgressRecyclerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button button;

  public final Group group;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * The variant is not stored.
   */
  public ProgressRecyclerBinding(ConstraintLayout layout, Button button, Group group, ProgressBar progressBar,
      RecyclerView recyclerView, int variant) {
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

  /** Binds fragment_books_ad (its callers that bind a view rather than build the binding themselves). */
  public static ProgressRecyclerBinding bind(View view) {
    // All four lookups run before any check, using the androidx helper that searches the given
    // view's descendants.
    Button button = ViewBindings.findChildViewById(view, R.id.btn_retry_books_ad);
    Group group = ViewBindings.findChildViewById(view, R.id.group_retry_books_ad);
    ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar_books_ad);
    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view_books_ad);
    // One combined check, so the message names the layout but not which of the four IDs was
    // missing.
    if (button == null || group == null || progressBar == null || recyclerView == null) {
      throw new NullPointerException("Missing required view in fragment_books_ad");
    }
    // The view itself must be a ConstraintLayout; otherwise a ClassCastException follows even
    // after all lookups succeed. The variant is fixed at 0.
    return new ProgressRecyclerBinding((ConstraintLayout) view, button, group, progressBar, recyclerView, 0);
  }
}
