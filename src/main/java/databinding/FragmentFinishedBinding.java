/*
 * Binds the Finished tab's views in one pass at construction: list, login prompt, empty-state
 * text, error stub and progress bar. The login prompt comes back as a LoginPromptBinding over the
 * included layout rather than as a bare view.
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

/** View binding of layout/fragment_finished (shelf Finished tab). */
public final class FragmentFinishedBinding implements ViewBinding {
    public final ViewGroup root;
    public final RecyclerView recyclerViewBookFinished;
    public final LoginPromptBinding layoutFinishedLogin;
    public final TextView textFinishedEmpty;
    public final ViewStub layoutFinishedError;
    public final ProgressBar progressBar;

    private FragmentFinishedBinding(ViewGroup root) {
        this.root = root;
        recyclerViewBookFinished = require(root, R.id.recycler_view_book_finished);
        // require must find the prompt's root first; only then does LoginPromptBinding.bind see
        // it, so a missing include fails with this class's message.
        layoutFinishedLogin = LoginPromptBinding.bind(require(root, R.id.layout_finished_login));
        textFinishedEmpty = require(root, R.id.text_finished_empty);
        layoutFinishedError = require(root, R.id.layout_finished_error);
        progressBar = require(root, R.id.progress_bar_finished);
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }

    /**
     * The cast assumes the finished-tab layout root is a ViewGroup; passing a child view throws
     * ClassCastException.
     */
    public static FragmentFinishedBinding bind(View view) {
        return new FragmentFinishedBinding((ViewGroup) view);
    }

    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
