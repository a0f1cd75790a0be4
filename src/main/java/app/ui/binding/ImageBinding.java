package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingHolder;

public final class ImageBinding implements BindingHolder {
  public final ImageView imageView;

  /**
   * Only the image is kept; the root layout and variant are ignored.
   */
  public ImageBinding(ConstraintLayout layout, ImageView imageView, int variant) {
    this.imageView = imageView;
  }
}
