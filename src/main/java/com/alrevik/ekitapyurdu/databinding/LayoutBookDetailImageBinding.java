/*
 * Inflates the book-detail image layout with no parent and resolves its single ImageView by id,
 * throwing if that id is absent.
 */
package com.alrevik.ekitapyurdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.alrevik.ekitapyurdu.R;

/** View binding of layout/layout_book_detail_image. */
public final class LayoutBookDetailImageBinding {
    public final FrameLayout root;
    public final ImageView imageBookDetailDialog;

    private LayoutBookDetailImageBinding(View view) {
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        root = (FrameLayout) view;
        imageBookDetailDialog = require(view, R.id.image_book_detail_dialog);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static LayoutBookDetailImageBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied until a container
        // adds it with its own parameters.
        return new LayoutBookDetailImageBinding(inflater.inflate(R.layout.layout_book_detail_image, null, false));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked, so a view of the wrong type fails where the field is assigned.
        return (T) view;
    }
}
