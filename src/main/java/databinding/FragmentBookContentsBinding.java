/*
 * Binds the book-contents screen's list, progress bar and error stub from an already inflated
 * root, failing on the first missing view. bind is the only way in, and the constructor does every
 * lookup at once.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrevik.ekitapyurdu.R;

/** View binding of layout/fragment_book_contents (books with contents, from settings). */
public final class FragmentBookContentsBinding implements ViewBinding {
    public final ViewGroup root;
    public final RecyclerView recyclerBookContents;
    public final ProgressBar progressBarBookContents;
    public final ViewStub layoutBookContentsError;

    private FragmentBookContentsBinding(ViewGroup root) {
        this.root = root;
        recyclerBookContents = require(root, R.id.recycler_book_contents);
        progressBarBookContents = require(root, R.id.progress_bar_book_contents);
        layoutBookContentsError = require(root, R.id.layout_book_contents_error);
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }

    /**
     * The view must be a ViewGroup, as the layout root is; anything else throws
     * ClassCastException.
     */
    public static FragmentBookContentsBinding bind(View view) {
        return new FragmentBookContentsBinding((ViewGroup) view);
    }

    private static <T extends View> T require(View root, int id) {
        // findChildViewById searches the root's children and their subtrees, returning null when
        // the root is not a ViewGroup or the id is absent.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
