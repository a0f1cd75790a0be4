/*
 * One binding type for several layouts, where variant records which constructor filled the fields.
 * The general constructor stores whatever variant the caller passes, while the two typed
 * constructors fix it at 3 and 2. Fields are broad View types so each layout's widgets fit in
 * them. getRoot casts root to ConstraintLayout for every variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

// Shared by several layouts; variant tells which constructor filled the fields.
public final class MultiLayoutBinding implements ViewBinding {
  /**
   * Set to 3 by the LinearLayout-body constructor, 2 by the Slider constructor, and to the
   * caller's value in the general constructor.
   */
  public final int variant;

  public final View body;

  public final View divider;

  public final View extraPanel;

  public final View footer;

  public final View header;

  public final View indicator;

  public final ViewGroup root;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * root is typed ViewGroup here, but getRoot casts it to ConstraintLayout, so a root of another
   * type makes getRoot throw ClassCastException.
   */
  public MultiLayoutBinding(ViewGroup root, View header, View body, View footer, View divider,
      TextView titleText, TextView subtitleText, TextView indicator, View extraPanel, int variant) {
    this.variant = variant;
    this.root = root;
    this.header = header;
    this.body = body;
    this.footer = footer;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.indicator = indicator;
    this.extraPanel = extraPanel;
  }

  public final ConstraintLayout getRoot() {
    // Every branch performs the same cast, so the result does not depend on variant.
    switch (this.variant) {
      case 0:
        return (ConstraintLayout) this.root;
      case 2:
        return (ConstraintLayout) this.root;
      default:
        return (ConstraintLayout) this.root;
    }
  }

  /**
   * In this layout header is a ConstraintLayout, body a LinearLayout, and extraPanel, footer and
   * divider are TextViews.
   */
  public MultiLayoutBinding(ConstraintLayout root, TextView titleText, TextView subtitleText,
      TextView indicator, LinearLayout body, ConstraintLayout header, TextView extraPanel, TextView footer,
      TextView divider) {
    this.variant = 3;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.indicator = indicator;
    this.body = body;
    this.header = header;
    this.extraPanel = extraPanel;
    this.footer = footer;
    this.divider = divider;
  }

  /**
   * In this layout header, body, footer and divider are ImageViews, indicator is a Slider rather
   * than a TextView, and extraPanel is a ConstraintLayout.
   */
  public MultiLayoutBinding(ConstraintLayout root, ImageView header, ImageView body, ImageView footer,
      ImageView divider, Slider indicator, TextView titleText, TextView subtitleText, ConstraintLayout extraPanel) {
    this.variant = 2;
    this.root = root;
    this.header = header;
    this.body = body;
    this.footer = footer;
    this.divider = divider;
    this.indicator = indicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.extraPanel = extraPanel;
  }
}
