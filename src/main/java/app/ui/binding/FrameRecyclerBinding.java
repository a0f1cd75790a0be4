/*
 * Pairs a FrameLayout root with its RecyclerView child; getLayout and getRoot return the same
 * FrameLayout.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding implements ViewBinding {
  public final FrameLayout layout;

  public final RecyclerView recyclerView;

  /**
   * No lookup happens here; the caller supplies both views, and variant is not stored.
   */
  public FrameRecyclerBinding(FrameLayout layout, RecyclerView recyclerView, int variant) {
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  public final FrameLayout getLayout() {
    return layout;
  }

  @Override
  public FrameLayout getRoot() {
    return layout;
  }
}
