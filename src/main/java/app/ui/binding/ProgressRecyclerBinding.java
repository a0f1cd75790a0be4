package app.ui.binding;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

public final class ProgressRecyclerBinding implements BindingHolder {
  public final Button button;

  public final Group group;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerProgress;

  /**
   * Neither the root layout nor the variant is stored; only the child views are kept.
   */
  public ProgressRecyclerBinding(ConstraintLayout layout, Button button, Group group, ProgressBar progressBar,
      RecyclerView recyclerProgress, int variant) {
    this.button = button;
    this.group = group;
    this.progressBar = progressBar;
    this.recyclerProgress = recyclerProgress;
  }
}
