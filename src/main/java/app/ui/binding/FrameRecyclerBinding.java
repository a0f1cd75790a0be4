package app.ui.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

public final class FrameRecyclerBinding implements BindingHolder {
  public final FrameLayout layout;

  public final RecyclerView recyclerView;

  /**
   * The variant argument is ignored; the layout is kept and exposed through getLayout.
   */
  public FrameRecyclerBinding(FrameLayout layout, RecyclerView recyclerView, int variant) {
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  public final FrameLayout getLayout() {
    return layout;
  }
}
