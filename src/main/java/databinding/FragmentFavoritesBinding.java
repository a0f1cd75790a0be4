/*
 * Binds the Favorites tab: the book list, the login prompt as a nested binding, the empty text, an
 * error stub and a progress bar, all looked up at construction from an inflated root. A missing id
 * throws NullPointerException naming the resource, so a layout edit that drops one of these views
 * fails at bind.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.LoginPromptBinding;
import com.alrevik.ekitapyurdu.R;

/** View binding of layout/fragment_favorites (shelf Favorites tab). */
public final class FragmentFavoritesBinding implements ViewBinding {
    public final ViewGroup root;
    public final RecyclerView recyclerViewBookFavorite;
    public final LoginPromptBinding layoutFavoritesLogin;
    public final TextView textFavoritesEmpty;
    public final ViewStub layoutFavoritesError;
    public final ProgressBar progressBar;

    private FragmentFavoritesBinding(ViewGroup root) {
        this.root = root;
        recyclerViewBookFavorite = require(root, R.id.recycler_view_book_favorite);
        layoutFavoritesLogin = LoginPromptBinding.bind(require(root, R.id.layout_favorites_login));
        textFavoritesEmpty = require(root, R.id.text_favorites_empty);
        layoutFavoritesError = require(root, R.id.layout_favorites_error);
        // The field is progressBar while the id is progress_bar_favorites; the field name alone
        // does not locate the view.
        progressBar = require(root, R.id.progress_bar_favorites);
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }

    public static FragmentFavoritesBinding bind(View view) {
        return new FragmentFavoritesBinding((ViewGroup) view);
    }

    /**
     * Searches below root only, via ViewBindings; the unchecked generic result is cast at each
     * field assignment, so a view of the wrong type throws ClassCastException there.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
