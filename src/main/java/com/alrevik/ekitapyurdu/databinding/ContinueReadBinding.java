/*
 * A plain holder for the continue-reading card's views, which the caller looks up and passes in.
 * It inflates nothing and looks nothing up itself.
 */
package com.alrevik.ekitapyurdu.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The continue-reading card inside fragment_explore (layout_continue_read_container). */
public final class ContinueReadBinding {
    public final ConstraintLayout root;
    public final ImageView imageViewClose;
    /** The cover image. */
    public final ImageView dividerView;
    public final TextView textViewLabel;
    public final TextView textViewBookName;

    /**
     * Parameters map in order: closeButton to imageViewClose, image to dividerView, label to
     * textViewLabel and title to textViewBookName.
     */
    public ContinueReadBinding(ConstraintLayout root, ImageView closeButton, ImageView image,
            TextView label, TextView title, int variant) {
        this.root = root;
        this.imageViewClose = closeButton;
        this.dividerView = image;
        this.textViewLabel = label;
        this.textViewBookName = title;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
