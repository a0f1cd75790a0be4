/*
 * Binds the started-books screen: a FrameLayout root with a ViewStub, a nested login prompt
 * binding, a progress bar, a RecyclerView and empty-state text. bind resolves each child by ID
 * through require, which throws naming the missing ID. It passes the login view to
 * LoginPromptBinding.bind to build the nested binding.
 */
package app.ui.binding;

import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrevik.ekitapyurdu.R;

public final class StubRecyclerBinding implements ViewBinding {
  public final FrameLayout root;

  /**
   * Despite its name, this holds the login prompt binding built from layout_started_login, not a
   * stub.
   */
  public final LoginPromptBinding emptyStub;

  public final TextView emptyText;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * Holds the view with ID layout_started_error.
   */
  public final ViewStub stub;

  /**
   * The variant is not stored. The stub stays a ViewStub reference, so it
   * does not point to the inflated view.
   */
  public StubRecyclerBinding(FrameLayout layout, ViewStub stub, LoginPromptBinding contentBinding,
      ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText, int variant) {
    this.root = layout;
    this.stub = stub;
    this.emptyStub = contentBinding;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /** Binds layout/fragment_started (StartedFragment). */
  public static StubRecyclerBinding bind(View view) {
    // Arguments are evaluated left to right: the FrameLayout cast runs first, so a wrong root type
    // throws before any lookup. After that, the first missing ID in argument order is the one
    // reported.
    return new StubRecyclerBinding((FrameLayout) view, require(view, R.id.layout_started_error),
        LoginPromptBinding.bind(require(view, R.id.layout_started_login)),
        require(view, R.id.progress_bar_started), require(view, R.id.recycler_view_started),
        require(view, R.id.text_started_empty), 0);
  }

  /**
   * T is inferred from where the result is used and the cast is unchecked, so a view of the wrong
   * type fails with ClassCastException at the call site, not in this method.
   */
  private static <T extends View> T require(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName gives the readable resource name of the missing view for the message.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
