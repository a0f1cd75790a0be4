/*
 * Holds a ConstraintLayout root and one ImageView supplied by the caller, with no lookup; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ImageView imageView;

  /**
   * The variant is ignored.
   */
  public ImageBinding(ConstraintLayout layout, ImageView imageView, int variant) {
    this.root = layout;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
