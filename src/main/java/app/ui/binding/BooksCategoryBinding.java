/*
 * Binds a category list screen by looking up its retry button, retry group, progress bar and list,
 * and fails when any of them is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrevik.ekitapyurdu.R;
import com.google.android.material.button.MaterialButton;

/** Binding of fragment_books_category (a category's paged book list with its retry views). */
public final class BooksCategoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final Group group;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * Stores the given views without checks; bind is the path that verifies them.
   */
  public BooksCategoryBinding(ConstraintLayout rootView, MaterialButton button, Group group, ProgressBar progressBar,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.group = group;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BooksCategoryBinding bind(View view) {
    // id always holds the id being looked up, so the exception after the nested checks names the
    // first one missing; for example, a missing group reports group_retry_books_category.
    int id = R.id.btn_retry_books_category;
    // findChildViewById searches only below the root and returns null when the root is not a
    // ViewGroup.
    MaterialButton button = ViewBindings.findChildViewById(view, id);
    if (button != null) {
      id = R.id.group_retry_books_category;
      Group group = ViewBindings.findChildViewById(view, id);
      if (group != null) {
        id = R.id.progress_bar_books_category;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
          id = R.id.recycler_view_books_category;
          RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
          if (recyclerView != null) {
            // This line is reached only when all four views were found; the root must be a
            // ConstraintLayout or this cast throws.
            return new BooksCategoryBinding((ConstraintLayout) view, button, group, progressBar, recyclerView);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
