/*
 * Binds the two-child card rows of an explore screen: a MaterialCardView root holding one image
 * and one text. inflate builds a book row from explore_book_item and inflateCategory builds a
 * category row from explore_category_item. Both check for both children and throw with the missing
 * ID. The constructor drops the variant numbers they pass, so a binding does not record which
 * layout it came from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.alrevik.ekitapyurdu.R;

public final class ExploreItemBinding implements androidx.viewbinding.ViewBinding {

    public final MaterialCardView root;

    public final ImageView imageView;

    public final TextView textView;

    // The variant argument is accepted but not stored.
    public ExploreItemBinding(final MaterialCardView root,
            final ImageView imageView,
            final TextView textView,
            final int variant) {
        super();
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Inflates without attaching, so the RecyclerView adds the row itself while still supplying
     * layout parameters.
     */
    public static ExploreItemBinding inflate(final LayoutInflater inflater,
            final RecyclerView parent) {
        final View root = inflater.inflate(R.layout.explore_book_item, parent, false);
        // Set by each lookup before it runs, so the exception names the child that was not found.
        int id;
        final ImageView imageView =
                (ImageView) views.ViewFinder.findChildViewById(root, id = R.id.explore_book_image);
        if (imageView != null) {
            final TextView textView =
                    (TextView) views.ViewFinder.findChildViewById(root, id = R.id.explore_book_title);
            if (textView != null) {
                // The root must be a MaterialCardView for this cast to succeed.
                return new ExploreItemBinding((MaterialCardView) root, imageView,
                        textView, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)));
    }

    /**
     * Same steps as inflate but with the category layout and its IDs; the root must again be a
     * MaterialCardView.
     */
    public static ExploreItemBinding inflateCategory(final LayoutInflater inflater,
            final RecyclerView parent) {
        final View root = inflater.inflate(R.layout.explore_category_item, parent, false);
        int id;
        final ImageView imageView =
                (ImageView) views.ViewFinder.findChildViewById(root, id = R.id.image_category);
        if (imageView != null) {
            final TextView textView =
                    (TextView) views.ViewFinder.findChildViewById(root, id = R.id.text_category);
            if (textView != null) {
                return new ExploreItemBinding((MaterialCardView) root, imageView,
                        textView, 2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)));
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
