/*
 * Holds the views of a highlight row in a drawer list and, in variant 0, the parts of a main
 * screen. inflate builds variant 3 from highlight_item, requiring six children, and uses the
 * ConstraintLayout root both as root_ and as constraintlayout. The variant 0 constructor stores a
 * bottom navigation bar, a logo, nested options and search bindings, an app bar and a fragment
 * host in the same fields, so colorView and selectedTextView are typed Object. getRoot casts root_
 * to ConstraintLayout whatever the variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alrevik.ekitapyurdu.R;

public final class HighlightItemBinding implements androidx.viewbinding.ViewBinding {
    // Selects which layout this binding was built for.
    public final int variant;
    public final ViewGroup root_;
    public final View constraintlayout;
    public final View chapterTextView;
    public final View noteView;
    /**
     * Object rather than View because variant 0 stores a HighlightOptionsBinding here; inflate
     * stores the color view.
     */
    public final Object colorView;
    /**
     * Object because variant 0 stores a SearchItemBinding here; in variant 3 this field holds the
     * highlighted text.
     */
    public final Object selectedTextView;
    public final View underlineTextView;
    public final View dividerView;

    /**
     * General form with a caller-chosen variant; here dividerView must be a TextView, while the
     * other two constructors accept other view types.
     */
    public HighlightItemBinding(final ViewGroup root,
            final View constraintlayout,
            final View chapterTextView,
            final View noteView,
            final Object colorView,
            final View selectedTextView,
            final View underlineTextView,
            final TextView dividerView,
            final int variant) {
        this.variant = variant;
        root_ = root;
        this.constraintlayout = constraintlayout;
        this.chapterTextView = chapterTextView;
        this.noteView = noteView;
        this.colorView = colorView;
        this.selectedTextView = selectedTextView;
        this.underlineTextView = underlineTextView;
        this.dividerView = dividerView;
    }

    /**
     * Inflates without attaching. The six lookups run in the order chapter, color, note, text,
     * underline text, divider, and the first null result stops the chain and leaves its ID in id.
     */
    public static HighlightItemBinding inflate(final LayoutInflater inflater,
            final RecyclerView parent) {
        final View root = inflater.inflate(R.layout.highlight_item, parent, false);
        int id;
        final TextView chapterTextView =
                (TextView) views.ViewFinder.findChildViewById(root, id = R.id.drawer_highlight_chapter);
        if (chapterTextView != null) {
            final View colorView =
                    views.ViewFinder.findChildViewById(root, id = R.id.drawer_highlight_color);
            if (colorView != null) {
                // The root itself, cast only after the color view is found; it fills both root_
                // and constraintlayout.
                final ConstraintLayout constraintlayout = (ConstraintLayout) root;
                final ImageView noteView =
                        (ImageView) views.ViewFinder.findChildViewById(root, id = R.id.drawer_highlight_note);
                if (noteView != null) {
                    final TextView selectedTextView =
                            (TextView) views.ViewFinder.findChildViewById(root, id = R.id.drawer_highlight_text);
                    if (selectedTextView != null) {
                        final TextView underlineTextView =
                                (TextView) views.ViewFinder.findChildViewById(root,
                                        id = R.id.drawer_highlight_under_text);
                        if (underlineTextView != null) {
                            final View dividerView =
                                    views.ViewFinder.findChildViewById(root, id = R.id.highlight_divider);
                            if (dividerView != null) {
                                // These argument types fit only the eight-parameter constructor,
                                // so the result is variant 3.
                                return new HighlightItemBinding(constraintlayout, chapterTextView,
                                        colorView, constraintlayout, noteView, selectedTextView,
                                        underlineTextView, dividerView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)));
    }

    /**
     * All branches cast root_ the same way, and the variant 3 and variant 0 constructors both
     * require a ConstraintLayout root.
     */
    public ConstraintLayout getRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) root_;
            case 1:
                return (ConstraintLayout) root_;
            case 2:
                return (ConstraintLayout) root_;
            default:
                return (ConstraintLayout) root_;
        }
    }

    public HighlightItemBinding(final ConstraintLayout root,
            final TextView chapterTextView,
            final View colorView,
            final ConstraintLayout constraintlayout,
            final ImageView noteView,
            final TextView selectedTextView,
            final TextView underlineTextView,
            final View dividerView) {
        variant = 3;
        root_ = root;
        this.chapterTextView = chapterTextView;
        this.colorView = colorView;
        this.constraintlayout = constraintlayout;
        this.noteView = noteView;
        this.selectedTextView = selectedTextView;
        this.underlineTextView = underlineTextView;
        this.dividerView = dividerView;
    }

    /**
     * Variant 0 maps main-screen parts onto row fields: the bottom navigation goes to
     * chapterTextView, the logo to noteView, the options binding to colorView, the content to
     * constraintlayout, the search binding to selectedTextView, the app bar to underlineTextView
     * and the nav host to dividerView.
     */
    public HighlightItemBinding(final ConstraintLayout root,
            final BottomNavigationView bottomNavigation,
            final ImageView logo,
            final HighlightOptionsBinding optionsBinding,
            final ConstraintLayout content,
            final SearchItemBinding searchBinding,
            final AppBarLayout appBar,
            final FragmentContainerView navHost) {
        variant = 0;
        root_ = root;
        chapterTextView = bottomNavigation;
        noteView = logo;
        colorView = optionsBinding;
        constraintlayout = content;
        selectedTextView = searchBinding;
        underlineTextView = appBar;
        dividerView = navHost;
    }
}
