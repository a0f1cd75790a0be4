/*
 * Holds the views of one book list row so an adapter can fill them without looking them up again.
 * inflate builds the row from the book_item layout, checks that every required child exists and
 * returns a variant 0 binding. The four other constructors fill the same eleven fields from other
 * widget sets and stamp variants 1 to 4. One field holds a different widget type in each variant,
 * so the fields are typed View or ViewGroup and a caller must check variant before casting a field
 * to a concrete widget.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.alrevik.ekitapyurdu.R;

public final class BookItemBinding implements androidx.viewbinding.ViewBinding {

    // Selects which layout this binding was built for.
    public final int variant;

    /**
     * Root of the binding: a card in variants 0 and 3, a LinearLayout in variant 4, a
     * ConstraintLayout in variant 1 and a NestedScrollView in variant 2.
     */
    public final ViewGroup rootCardView;

    /**
     * A MaterialCardView around the cover in variants 0 and 3, but a button in variants 1, 2 and
     * 4.
     */
    public final View imageCard;

    public final View authorText;

    public final View freeDayText;

    public final View pageCountText;

    public final View titleText;

    /**
     * An ImageView in variants 0 and 3 and an ImageButton in variant 4; variant 1 stores a
     * LinearLayout here and variant 2 a NestedScrollView.
     */
    public final View deleteButton;

    /**
     * The cover ImageView in variants 0 and 3, which inflate fills from book_item_image; other
     * variants put a layout here, or a ProgressBar in variant 2.
     */
    public final View coverImage;

    public final View pageBookImage;

    public final View freeDayImage;

    /**
     * Only variant 0 holds a LinearProgressIndicator here; variants 1 and 3 store a TextView,
     * variant 2 a ViewPager2 and variant 4 an ImageButton.
     */
    public final View readProgress;

    /**
     * Variant 4: the root and coverImage are LinearLayouts and the other nine views are
     * ImageButtons.
     */
    public BookItemBinding(final LinearLayout rootCardView,
            final ImageButton imageCard,
            final ImageButton authorText,
            final ImageButton freeDayText,
            final ImageButton pageCountText,
            final ImageButton titleText,
            final ImageButton deleteButton,
            final LinearLayout coverImage,
            final ImageButton pageBookImage,
            final ImageButton freeDayImage,
            final ImageButton readProgress) {
        super();
        this.variant = 4;
        this.rootCardView = rootCardView;
        this.imageCard = imageCard;
        this.authorText = authorText;
        this.freeDayText = freeDayText;
        this.pageCountText = pageCountText;
        this.titleText = titleText;
        this.deleteButton = deleteButton;
        this.coverImage = coverImage;
        this.pageBookImage = pageBookImage;
        this.freeDayImage = freeDayImage;
        this.readProgress = readProgress;
    }

    public MaterialCardView getRoot() {
        // Both branches cast the same field, so the variant does not change the result; the cast
        // holds only when rootCardView is a MaterialCardView, which the variant 0 and 3
        // constructors require by their parameter types.
        switch (variant) {
            case 0:
                return (MaterialCardView) this.rootCardView;
            default:
                return (MaterialCardView) this.rootCardView;
        }
    }

    /**
     * Inflates book_item without attaching it, so the RecyclerView can add the row itself while
     * the parent still supplies layout parameters. The ten child lookups run in a fixed order, and
     * the chain stops at the first one that returns null.
     */
    public static BookItemBinding inflate(final LayoutInflater inflater,
            final RecyclerView parent) {
        final View root = inflater.inflate(R.layout.book_item, parent, false);
        // Each lookup assigns its ID here before searching, so a failed lookup leaves that view's
        // ID in place for the error message; for example, if the title lookup returns null, id
        // equals R.id.book_item_title_text.
        int id;
        final TextView authorText =
                (TextView) views.ViewFinder.findChildViewById(root, id = R.id.book_item_author_text);
        if (authorText != null) {
            final ImageView deleteButton =
                    (ImageView) views.ViewFinder.findChildViewById(root, id = R.id.book_item_delete);
            if (deleteButton != null) {
                final TextView freeDayText =
                        (TextView) views.ViewFinder.findChildViewById(root, id = R.id.book_item_free_day_text);
                if (freeDayText != null) {
                    final ImageView imageView =
                            (ImageView) views.ViewFinder.findChildViewById(root, id = R.id.book_item_image);
                    if (imageView != null) {
                        final ImageView bookPageSvg =
                                (ImageView) views.ViewFinder.findChildViewById(root, id = R.id.book_item_image_book_page);
                        if (bookPageSvg != null) {
                            final MaterialCardView imageCard =
                                    (MaterialCardView) views.ViewFinder.findChildViewById(root, id = R.id.book_item_image_card);
                            if (imageCard != null) {
                                final ImageView lockBookSvg =
                                        (ImageView) views.ViewFinder.findChildViewById(root, id = R.id.book_item_image_free_day);
                                if (lockBookSvg != null) {
                                    final TextView pageCountText =
                                            (TextView) views.ViewFinder.findChildViewById(root, id = R.id.book_item_page_count_text);
                                    if (pageCountText != null) {
                                        final LinearProgressIndicator readProgress =
                                                (LinearProgressIndicator) views.ViewFinder.findChildViewById(root, id = R.id.book_item_read_percentage_progress);
                                        if (readProgress != null) {
                                            final TextView titleText =
                                                    (TextView) views.ViewFinder.findChildViewById(root, id = R.id.book_item_title_text);
                                            if (titleText != null) {
                                                // These argument types fit only the variant 0
                                                // constructor, which stores imageView as coverImage,
                                                // bookPageSvg as pageBookImage and lockBookSvg as
                                                // freeDayImage, with the root cast to
                                                // MaterialCardView.
                                                return new BookItemBinding(
                                                        (MaterialCardView) root, authorText,
                                                        deleteButton, freeDayText, imageView,
                                                        bookPageSvg, imageCard, lockBookSvg,
                                                        pageCountText, readProgress, titleText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of the ID that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)));
    }

    /**
     * Variant 1: a ConstraintLayout root and coverImage, a MaterialButton in imageCard, a
     * LinearLayout in deleteButton and TextViews in every other field.
     */
    public BookItemBinding(final ConstraintLayout rootCardView,
            final MaterialButton imageCard,
            final TextView authorText,
            final TextView freeDayText,
            final TextView pageCountText,
            final LinearLayout deleteButton,
            final ConstraintLayout coverImage,
            final TextView titleText,
            final TextView pageBookImage,
            final TextView freeDayImage,
            final TextView readProgress) {
        super();
        this.variant = 1;
        this.rootCardView = rootCardView;
        this.imageCard = imageCard;
        this.authorText = authorText;
        this.freeDayText = freeDayText;
        this.pageCountText = pageCountText;
        this.deleteButton = deleteButton;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.pageBookImage = pageBookImage;
        this.freeDayImage = freeDayImage;
        this.readProgress = readProgress;
    }

    /**
     * Variant 3 keeps the same widget type as variant 0 in every field except readProgress, which
     * is a TextView here instead of a progress indicator; otherwise only the parameter order
     * differs.
     */
    public BookItemBinding(final MaterialCardView rootCardView,
            final ImageView deleteButton,
            final TextView authorText,
            final ImageView coverImage,
            final TextView freeDayText,
            final TextView pageCountText,
            final ImageView pageBookImage,
            final ImageView freeDayImage,
            final MaterialCardView imageCard,
            final TextView titleText,
            final TextView readProgress) {
        super();
        this.variant = 3;
        this.rootCardView = rootCardView;
        this.deleteButton = deleteButton;
        this.authorText = authorText;
        this.coverImage = coverImage;
        this.freeDayText = freeDayText;
        this.pageCountText = pageCountText;
        this.pageBookImage = pageBookImage;
        this.freeDayImage = freeDayImage;
        this.imageCard = imageCard;
        this.titleText = titleText;
        this.readProgress = readProgress;
    }

    /**
     * Variant 0 is the only variant inflate creates, and its parameter order follows the order of
     * the lookups in inflate.
     */
    public BookItemBinding(final MaterialCardView rootCardView,
            final TextView authorText,
            final ImageView deleteButton,
            final TextView freeDayText,
            final ImageView coverImage,
            final ImageView pageBookImage,
            final MaterialCardView imageCard,
            final ImageView freeDayImage,
            final TextView pageCountText,
            final LinearProgressIndicator readProgress,
            final TextView titleText) {
        super();
        this.variant = 0;
        this.rootCardView = rootCardView;
        this.authorText = authorText;
        this.deleteButton = deleteButton;
        this.freeDayText = freeDayText;
        this.coverImage = coverImage;
        this.pageBookImage = pageBookImage;
        this.imageCard = imageCard;
        this.freeDayImage = freeDayImage;
        this.pageCountText = pageCountText;
        this.readProgress = readProgress;
        this.titleText = titleText;
    }

    /**
     * Variant 2 fills the fields with the views of a scrolling screen: a Button, two Groups, a
     * NestedScrollView inside the root, a ProgressBar, a RecyclerView, a TabLayout, a ViewPager2
     * and two TextViews.
     */
    public BookItemBinding(final NestedScrollView rootCardView,
            final Button imageCard,
            final Group pageCountText,
            final Group titleText,
            final TextView authorText,
            final NestedScrollView deleteButton,
            final ProgressBar coverImage,
            final RecyclerView pageBookImage,
            final TabLayout freeDayImage,
            final TextView freeDayText,
            final ViewPager2 readProgress) {
        super();
        this.variant = 2;
        this.rootCardView = rootCardView;
        this.imageCard = imageCard;
        this.pageCountText = pageCountText;
        this.titleText = titleText;
        this.authorText = authorText;
        this.deleteButton = deleteButton;
        this.coverImage = coverImage;
        this.pageBookImage = pageBookImage;
        this.freeDayImage = freeDayImage;
        this.freeDayText = freeDayText;
        this.readProgress = readProgress;
    }
}
