package app.ui.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import binding.BindingHolder;

public final class ProgressRecyclerButtonBinding implements BindingHolder {
  public final MaterialButton button;

  public final Group group;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerProgress;

  /**
   * The root layout and variant are dropped; only the four child views remain reachable.
   */
  public ProgressRecyclerButtonBinding(ConstraintLayout layout, MaterialButton button, Group group,
      ProgressBar progressBar, RecyclerView recyclerProgress, int variant) {
    this.button = button;
    this.group = group;
    this.progressBar = progressBar;
    this.recyclerProgress = recyclerProgress;
  }
}
