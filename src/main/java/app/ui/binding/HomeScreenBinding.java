/*
 * One binding type serves two layouts: the first constructor takes a NestedScrollView-rooted
 * subscription screen and the second a CoordinatorLayout-rooted reader settings sheet. Both store
 * their widgets in the same generic fields. The typed getters simply cast those fields back to the
 * settings sheet's widget types. The extra named fields are aliases that point at objects already
 * held in the generic fields, or are null where a constructor sets them to null.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class HomeScreenBinding implements ViewBinding {
  public final Button actionButton;

  public final TextView caption;

  public final ViewGroup container;

  public final View contentView;

  public final View divider;

  public final View footer;

  public final Group group;

  public final ImageView iconA;

  public final ImageView iconB;

  public final ImageView iconC;

  public final ImageView iconD;

  public final TextView labelA;

  public final TextView labelB;

  public final TextView labelC;

  public final View panel;

  public final View pager;

  public final ViewGroup root;

  public final TextView titleText;

  /** The subscription layout's progress bar and retry group (footer and divider there). */
  public final ProgressBar subscriptionProgressBar;

  /** The divider view under the subscription layout's name; the reader settings sheet's brown radio button there. */
  public final View groupRetrySubscription;

  /**
   * The reader settings sheet's views under the names its lock observer reads: the font size
   * buttons (iconA, iconB) and the line space radio buttons (labelA high, labelB low, labelC medium).
   * Null in the subscription layout.
   */
  public final ImageView brightnessDown;

  public final ImageView brightnessUp;

  public final TextView radioLight;

  public final TextView radioSepia;

  public final TextView radioDark;

  /**
   * Parameters map onto differently typed widgets: divider is a Group, contentView a TextView,
   * panel a RecyclerView, footer a ProgressBar. footer and divider are also copied into the two
   * subscription aliases.
   */
  public HomeScreenBinding(NestedScrollView root, Button actionButton, Group group,
      Group divider, ImageView iconA, ImageView iconB, ImageView iconC,
      ImageView iconD, TextView caption, TextView titleText, TextView contentView,
      TextView labelA, TextView labelB, ConstraintLayout container, RecyclerView panel,
      ProgressBar footer, TextView labelC, View pager) {
    this.root = root;
    this.actionButton = actionButton;
    this.group = group;
    this.divider = divider;
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
    this.iconD = iconD;
    this.caption = caption;
    this.titleText = titleText;
    this.contentView = contentView;
    this.labelA = labelA;
    this.labelB = labelB;
    this.container = container;
    this.panel = panel;
    this.footer = footer;
    this.labelC = labelC;
    this.pager = pager;
    this.subscriptionProgressBar = footer;
    this.groupRetrySubscription = divider;
    this.brightnessDown = null;
    this.brightnessUp = null;
    this.radioLight = null;
    this.radioSepia = null;
    this.radioDark = null;
  }

  /**
   * Parameter order differs from the first constructor's: the third argument, titleText, is a
   * RadioButton, and contentView is the LinearLayout that getFontSizeContainer returns.
   */
  public HomeScreenBinding(CoordinatorLayout root, RadioButton actionButton, RadioButton divider,
      RadioButton titleText, ImageView iconA, ImageView iconB, LinearLayout contentView, Group group,
      ImageView iconC, ImageView iconD, MaterialRadioButton labelA, RadioButton labelB, RadioButton labelC,
      RadioGroup container, Slider panel, TextView caption, TabLayout footer, ViewPager2 pager) {
    this.root = root;
    this.actionButton = actionButton;
    this.divider = divider;
    this.titleText = titleText;
    this.iconA = iconA;
    this.iconB = iconB;
    this.contentView = contentView;
    this.group = group;
    this.iconC = iconC;
    this.iconD = iconD;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.container = container;
    this.panel = panel;
    this.caption = caption;
    this.footer = footer;
    this.pager = pager;
    this.subscriptionProgressBar = null;
    this.groupRetrySubscription = divider;
    // These aliases hold the same objects as iconA, iconB, labelA, labelB and labelC, so the
    // getters for those fields and these names reach one view each.
    this.brightnessDown = iconA;
    this.brightnessUp = iconB;
    this.radioLight = labelA;
    this.radioSepia = labelB;
    this.radioDark = labelC;
  }

  @Override
  public ViewGroup getRoot() {
    return root;
  }

  // The reader settings sheet (UiMoreBottomSheetFragment, second constructor) reads its views under these names.
  public RadioButton getBackgroundOptionBlack() {
    // Each getter is a plain cast with no lookup. On an instance from the first constructor, a
    // getter whose field holds another widget type, such as getFontSizeContainer on a non-null
    // TextView, throws ClassCastException.
    return (RadioButton) actionButton;
  }

  public RadioButton getBackgroundOptionBrown() {
    return (RadioButton) divider;
  }

  public RadioButton getBackgroundOptionWhite() {
    return (RadioButton) titleText;
  }

  public ImageView getBtnFontSizeDecrease() {
    return (ImageView) iconA;
  }

  public ImageView getBtnFontSizeIncrease() {
    return (ImageView) iconB;
  }

  public LinearLayout getFontSizeContainer() {
    return (LinearLayout) contentView;
  }

  public Group getGroupBrightnessSeekBar() {
    return (Group) group;
  }

  public ImageView getImageMoreOptionsBrightless() {
    return (ImageView) iconC;
  }

  public ImageView getImageMoreOptionsBrightness() {
    return (ImageView) iconD;
  }

  public MaterialRadioButton getLineSpaceOptionHigh() {
    return (MaterialRadioButton) labelA;
  }

  public RadioButton getLineSpaceOptionLow() {
    return (RadioButton) labelB;
  }

  public RadioButton getLineSpaceOptionMedium() {
    return (RadioButton) labelC;
  }

  public RadioGroup getRadioGroupLineSpaceOptions() {
    return (RadioGroup) container;
  }

  public Slider getSeekBarMoreOptionsBrightness() {
    // panel is a Slider only in the second constructor; in the first it holds a RecyclerView.
    return (Slider) panel;
  }

  public TextView getSeekBarTvGivePermission() {
    return (TextView) caption;
  }

  public TabLayout getTabLayoutFontName() {
    return (TabLayout) footer;
  }

  public ViewPager2 getViewPagerFontName() {
    // pager is a ViewPager2 only when built by the second constructor; the first accepts any View.
    return (ViewPager2) pager;
  }
}
