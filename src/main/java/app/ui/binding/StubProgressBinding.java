package app.ui.binding;

import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

public final class StubProgressBinding implements BindingHolder {
  public final TextView emptyText;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final ViewStub stub;

  /**
   * The root ConstraintLayout and variant are discarded; callers reach only the children.
   */
  public StubProgressBinding(ConstraintLayout layout, ViewStub stub, ProgressBar progressBar,
      RecyclerView recyclerView, TextView emptyText, int variant) {
    this.stub = stub;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
