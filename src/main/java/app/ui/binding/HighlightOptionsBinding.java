/*
 * Holds the share, edit and delete controls of the highlight options bottom sheet, and of other
 * layouts through a fixed or caller-supplied variant. inflate builds variant 7 from
 * layout_options_highlight_bottom_sheet, with a CoordinatorLayout root and three text views. A
 * fixed variant 10 serves a MaterialCardView root with an image as the share control. getRoot,
 * getConstraintRoot and getCoordinatorRoot each cast the one root field whatever the variant, so
 * the caller must use the getter that matches the stored root, which is getCoordinatorRoot after
 * inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;
import com.alrevik.ekitapyurdu.R;

public final class HighlightOptionsBinding implements androidx.viewbinding.ViewBinding {

    // Selects which layout this binding was built for.
    public final int variant;

    public final ViewGroup root;

    public final Object buttonShare;

    public final Object buttonEdit;

    public final View buttonDelete;

    /**
     * The compiler chooses between this and the other general constructor by the static types of
     * the second to fourth arguments; here buttonDelete must be a TextView.
     */
    public HighlightOptionsBinding(final ViewGroup root,
            final View buttonShare,
            final Object buttonEdit,
            final TextView buttonDelete,
            final int variant) {
        super();
        this.variant = variant;
        this.root = root;
        this.buttonShare = buttonShare;
        this.buttonEdit = buttonEdit;
        this.buttonDelete = buttonDelete;
    }

    /**
     * Inflated with no parent, so no container supplies layout parameters for the root and nothing
     * is attached. The lookups run in the order delete, edit, share, and id keeps the ID of the
     * one being tried for the error message.
     */
    public static HighlightOptionsBinding inflate(final LayoutInflater inflater) {
        View root = inflater.inflate(
                R.layout.layout_options_highlight_bottom_sheet,
                null, false);
        int id;
        TextView buttonDelete = (TextView) views.ViewFinder.findChildViewById(root,
                id = R.id.text_view_options_highlight_delete);
        if (buttonDelete != null) {
            TextView buttonEdit = (TextView) views.ViewFinder.findChildViewById(root,
                    id = R.id.text_view_options_highlight_edit);
            if (buttonEdit != null) {
                TextView buttonShare = (TextView) views.ViewFinder.findChildViewById(root,
                        id = R.id.text_view_options_highlight_share);
                if (buttonShare != null) {
                    // These arguments fit only the four-parameter CoordinatorLayout constructor,
                    // so the result is variant 7.
                    return new HighlightOptionsBinding(
                            (CoordinatorLayout) root,
                            buttonDelete,
                            buttonEdit,
                            buttonShare);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)));
    }

    /**
     * Each of the three getters casts the same field, and the branch taken does not matter; after
     * inflate, only getCoordinatorRoot's cast fits.
     */
    public LinearLayout getRoot() {
        switch (variant) {
            case 0:
                return (LinearLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    public ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 1:
                return (ConstraintLayout) this.root;
            case 6:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    public CoordinatorLayout getCoordinatorRoot() {
        switch (variant) {
            case 2:
                return (CoordinatorLayout) this.root;
            case 5:
                return (CoordinatorLayout) this.root;
            default:
                return (CoordinatorLayout) this.root;
        }
    }

    /**
     * Differs from the first general constructor only in which of buttonShare, buttonDelete and
     * buttonEdit are typed Object or View.
     */
    public HighlightOptionsBinding(final ViewGroup root,
            final Object buttonShare,
            final View buttonDelete,
            final View buttonEdit,
            final int variant) {
        super();
        this.variant = variant;
        this.root = root;
        this.buttonShare = buttonShare;
        this.buttonDelete = buttonDelete;
        this.buttonEdit = buttonEdit;
    }

    public HighlightOptionsBinding(final CoordinatorLayout root,
            final TextView buttonDelete,
            final TextView buttonEdit,
            final TextView buttonShare) {
        super();
        this.variant = 7;
        this.root = root;
        this.buttonDelete = buttonDelete;
        this.buttonEdit = buttonEdit;
        this.buttonShare = buttonShare;
    }

    /**
     * Variant 10: the share control is an ImageView here rather than a TextView, and the root is a
     * card.
     */
    public HighlightOptionsBinding(final MaterialCardView root,
            final TextView buttonDelete,
            final ImageView buttonShare,
            final TextView buttonEdit) {
        super();
        this.variant = 10;
        this.root = root;
        this.buttonDelete = buttonDelete;
        this.buttonShare = buttonShare;
        this.buttonEdit = buttonEdit;
    }
}
