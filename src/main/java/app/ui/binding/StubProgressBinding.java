/*
 * Holds a ConstraintLayout root with a ViewStub, a progress bar, a RecyclerView and an empty-state
 * text view, all passed in by the caller with no lookup. getRoot returns the root.
 */
package app.ui.binding;

import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class StubProgressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView emptyText;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final ViewStub stub;

  /**
   * variant is accepted but not stored; the stub field keeps the ViewStub object exactly as
   * passed.
   */
  public StubProgressBinding(ConstraintLayout layout, ViewStub stub, ProgressBar progressBar,
      RecyclerView recyclerView, TextView emptyText, int variant) {
    this.rootView = layout;
    this.stub = stub;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
