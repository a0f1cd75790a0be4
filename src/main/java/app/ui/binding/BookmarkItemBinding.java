/*
 * Holds the views of a bookmark row, or in variant 5 those of a bookmark search sheet, behind four
 * View fields and one ViewGroup root. inflate builds the row from bookmark_item, requires the
 * divider and three text views, and tags the result variant 1 with a LinearLayout root. The
 * general constructor takes any views with a variant the caller chooses. getRoot and
 * getConstraintRoot cast the same root_ field to different layouts, so the caller must use the one
 * that matches the root actually stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;

public final class BookmarkItemBinding implements androidx.viewbinding.ViewBinding {
    // Selects which layout this binding was built for.
    public final int variant;

    /**
     * Typed ViewGroup so that both the LinearLayout from inflate and the ConstraintLayout of
     * variant 5 fit.
     */
    public final ViewGroup root_;

    public final View dividerView;

    public final View bookmarkText;

    public final View chapterDescription;

    public final View chapterTitle;

    /**
     * Stores the views as given, with no check that variant agrees with the root's type.
     */
    public BookmarkItemBinding(final ViewGroup root,
            final View dividerView,
            final View bookmarkText,
            final View chapterDescription,
            final View chapterTitle,
            final int variant) {
        this.variant = variant;
        this.root_ = root;
        this.dividerView = dividerView;
        this.bookmarkText = bookmarkText;
        this.chapterDescription = chapterDescription;
        this.chapterTitle = chapterTitle;
    }

    /**
     * Every branch performs the same cast; it holds for the LinearLayout root that inflate stores.
     */
    public LinearLayout getRoot() {
        switch (variant) {
            case 1:
                return (LinearLayout) this.root_;
            case 6:
                return (LinearLayout) this.root_;
            case 7:
                return (LinearLayout) this.root_;
            default:
                return (LinearLayout) this.root_;
        }
    }

    /**
     * Every branch performs the same cast, which matches the ConstraintLayout root stored by the
     * variant 5 constructor.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) this.root_;
            case 2:
                return (ConstraintLayout) this.root_;
            case 3:
                return (ConstraintLayout) this.root_;
            case 4:
                return (ConstraintLayout) this.root_;
            default:
                return (ConstraintLayout) this.root_;
        }
    }

    /**
     * Inflates without attaching to the list. id tracks the lookup in progress, so the exception
     * names the first missing child; for example, a missing chapter title reports
     * R.id.text_drawer_bookmark_chapter_title.
     */
    public static BookmarkItemBinding inflate(final LayoutInflater inflater,
            final RecyclerView parent) {
        final View root = inflater.inflate(R.layout.bookmark_item, parent, false);
        int id;
        // The divider is kept as a plain View, with no cast.
        final View dividerView =
                views.ViewFinder.findChildViewById(root, id = R.id.divider_drawer_bookmark);
        if (dividerView != null) {
            final TextView bookmarkText =
                    (TextView) views.ViewFinder.findChildViewById(root, id = R.id.text_drawer_bookmark);
            if (bookmarkText != null) {
                final TextView textView =
                        (TextView) views.ViewFinder.findChildViewById(root, id = R.id.text_drawer_bookmark_chapter_description);
                if (textView != null) {
                    final TextView textView2 = (TextView) views.ViewFinder.findChildViewById(root, id = R.id.text_drawer_bookmark_chapter_title);
                    if (textView2 != null) {
                        return new BookmarkItemBinding((LinearLayout) root, dividerView,
                                bookmarkText, textView, textView2, 1);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)));
    }

    /**
     * Variant 5 reuses the fields for a list screen: the list goes into dividerView, the
     * coordinator into bookmarkText, the search view into chapterDescription and the empty view into
     * chapterTitle.
     */
    public BookmarkItemBinding(final CoordinatorLayout coordinator,
            final ConstraintLayout root,
            final RecyclerView list,
            final SearchView searchView,
            final View emptyView) {
        // root goes into root_, so getConstraintRoot returns it for this variant, while the
        // coordinator is reached through getRootCoordinator.
        variant = 5;
        this.dividerView = list;
        this.root_ = root;
        this.bookmarkText = coordinator;
        this.chapterDescription = searchView;
        this.chapterTitle = emptyView;
    }

    /** The search sheet's root (variant 5). */
    public CoordinatorLayout getRootCoordinator() {
        return (CoordinatorLayout) this.bookmarkText;
    }

    /** The search sheet's query field (variant 5). */
    public SearchView getSearchViewReaderSearch() {
        return (SearchView) this.chapterDescription;
    }
}
