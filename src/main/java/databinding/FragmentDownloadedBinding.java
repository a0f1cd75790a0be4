/*
 * Binds the Downloaded tab's list, empty-state text and login prompt from an inflated root; the
 * prompt is itself a nested binding built from the view found at layout_downloaded_login.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.LoginPromptBinding;
import com.alrevik.ekitapyurdu.R;

/** View binding of layout/fragment_downloaded (shelf Downloaded tab). */
public final class FragmentDownloadedBinding implements ViewBinding {
    public final ViewGroup root;
    public final RecyclerView downloadRecyclerView;
    public final LoginPromptBinding layoutDownloadedLogin;
    public final TextView textDownloadedEmpty;

    private FragmentDownloadedBinding(ViewGroup root) {
        this.root = root;
        downloadRecyclerView = require(root, R.id.download_recycler_view);
        // The prompt's root must exist here; it is then handed to LoginPromptBinding.bind, so a
        // missing prompt fails in require before that call.
        layoutDownloadedLogin = LoginPromptBinding.bind(require(root, R.id.layout_downloaded_login));
        textDownloadedEmpty = require(root, R.id.text_downloaded_empty);
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }

    /**
     * Expects the fragment's root as a ViewGroup; every lookup happens before this returns, so a
     * partly bound result is never produced.
     */
    public static FragmentDownloadedBinding bind(View view) {
        return new FragmentDownloadedBinding((ViewGroup) view);
    }

    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
