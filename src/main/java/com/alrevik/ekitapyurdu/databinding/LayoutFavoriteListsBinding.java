/*
 * Binds the favourite-lists layout to typed fields. inflate builds the view tree with no parent,
 * and the private constructor casts its root to LinearLayout and looks up the list and the done
 * button through require. If the layout lacks either id, inflation fails at once with that id's
 * resource name, instead of a null turning up later.
 */
package com.alrevik.ekitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alrevik.ekitapyurdu.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/layout_favorite_lists. */
public final class LayoutFavoriteListsBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerLists;
    public final MaterialButton btnDoneAddList;

    private LayoutFavoriteListsBinding(View view) {
        root = (LinearLayout) view;
        recyclerLists = require(view, R.id.recycler_lists);
        btnDoneAddList = require(view, R.id.btn_done_add_list);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutFavoriteListsBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the tree comes back unattached, so the caller must add it
        // to a window or container.
        return new LayoutFavoriteListsBinding(inflater.inflate(R.layout.layout_favorite_lists, null, false));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
