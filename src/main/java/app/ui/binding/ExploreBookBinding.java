/*
 * One binding type carries views from three layouts, and what each field holds depends on which
 * constructor built it. inflate builds the explore-book row and stores the root ConstraintLayout
 * both as root and as container. The second constructor takes a FrameLayout screen with a
 * swipe-refresh view and a nested login prompt binding, and the third takes a ScrollView form made
 * of text input layouts. The field types are kept broad, down to Object for titleText, so callers
 * must cast to the type their layout supplied.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.alrevik.ekitapyurdu.R;

import androidx.viewbinding.ViewBinding;
import util.ViewLookup;

// Shared by several layouts; each constructor fills the fields with the views of its own layout.
public final class ExploreBookBinding implements ViewBinding {
  public final View container;

  public final ViewGroup root;

  public final View imageMore;

  public final ViewGroup recyclerView;

  public final View seeAllText;

  /**
   * Typed Object because the FrameLayout constructor stores a LoginPromptBinding here, and a
   * LoginPromptBinding is not a View.
   */
  public final Object titleText;

  /**
   * variant is not stored; inflate passes 0.
   */
  public ExploreBookBinding(ViewGroup root, ImageView imageMore, ViewGroup container, ViewGroup recyclerView,
      View titleText, View seeAllText, int variant) {
    this.root = root;
    this.imageMore = imageMore;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.seeAllText = seeAllText;
  }

  public static ExploreBookBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    // Inflated against the RecyclerView parent so the row gets matching layout params, but it is
    // not attached; the adapter attaches it later.
    View view = inflater.inflate(R.layout.explore_book_recycler, parent, false);
    int id = R.id.image_more;
    ImageView imageMore = (ImageView) ViewLookup.findChildViewById(view, R.id.image_more);
    if (imageMore != null) {
      // The row's root doubles as container, so at the constructor call both root and container
      // are the same ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) view;
      id = R.id.recycler_view_explore_book;
      RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, R.id.recycler_view_explore_book);
      if (recyclerView != null) {
        id = R.id.text_explore_title;
        TextView titleText = (TextView) ViewLookup.findChildViewById(view, R.id.text_explore_title);
        if (titleText != null) {
          id = R.id.text_see_all;
          TextView seeAllText = (TextView) ViewLookup.findChildViewById(view, R.id.text_see_all);
          if (seeAllText != null) {
            return new ExploreBookBinding(container, imageMore, container, recyclerView, titleText, seeAllText, 0);
          }
        }
      }
    }
    // id tracks the ID last looked up, so the message names the first child that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * In this layout container is a MaterialButton, imageMore a LinearLayout, titleText a
   * LoginPromptBinding and seeAllText a SwipeRefreshLayout.
   */
  public ExploreBookBinding(FrameLayout root, MaterialButton container, LinearLayout imageMore,
      LoginPromptBinding titleText, RecyclerView recyclerView, SwipeRefreshLayout seeAllText) {
    this.root = root;
    this.container = container;
    this.imageMore = imageMore;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.seeAllText = seeAllText;
  }

  /**
   * In this layout imageMore, recyclerView and titleText are all TextInputLayouts and seeAllText
   * is an AutoCompleteTextView, so recyclerView holds no RecyclerView here.
   */
  public ExploreBookBinding(ScrollView root, MaterialButton container, TextInputLayout imageMore,
      TextInputLayout recyclerView, TextInputLayout titleText, AutoCompleteTextView seeAllText) {
    this.root = root;
    this.container = container;
    this.imageMore = imageMore;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.seeAllText = seeAllText;
  }

  @Override
  public ViewGroup getRoot() {
    return root;
  }
}
