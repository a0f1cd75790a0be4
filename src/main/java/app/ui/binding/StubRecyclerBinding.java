package app.ui.binding;

import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

public final class StubRecyclerBinding implements BindingHolder {
  public final LoginPromptBinding contentBinding;

  public final TextView emptyText;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final ViewStub stub;

  /**
   * The root FrameLayout and variant are not stored. The stub stays a ViewStub reference, so it
   * does not point to the inflated view.
   */
  public StubRecyclerBinding(FrameLayout layout, ViewStub stub, LoginPromptBinding contentBinding,
      ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText, int variant) {
    this.stub = stub;
    this.contentBinding = contentBinding;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
