package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.alrevik.ekitapyurdu.R;

/**
 * Binding for the search list item; inflate always builds it with variant 5.
 */
public final class SearchItemBinding implements androidx.viewbinding.ViewBinding {

    // Selects which layout this binding was built for.
    public final int variant;
    public final ViewGroup linearLayout;
    public final View bookTitle;

    public SearchItemBinding(final int variant, final View bookTitle,
            final ViewGroup linearLayout) {
        this.variant = variant;
        this.linearLayout = linearLayout;
        this.bookTitle = bookTitle;
    }

    /**
     * Every branch returns the same root, so the variant does not change the result: the
     * favourite row's linear layout or the search item's card.
     */
    public ViewGroup getRoot() {
        switch (variant) {
            case 1:
                return linearLayout;
            default:
                return linearLayout;
        }
    }

    public static SearchItemBinding inflate(
            final LayoutInflater inflater,
            final RecyclerView parent) {
        final View root = inflater.inflate(R.layout.search_item, parent, false);
        final int id;
        // The id is assigned inline so the error below can name the resource that was missing.
        final TextView bookTitle = (TextView) views.ViewFinder.findChildViewById(root, id = R.id.search_book_title);
        if (bookTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    root.getResources().getResourceName(id)));
        }
        // The inflated root is cast to MaterialCardView; a layout whose root is another type fails
        // here rather than in the adapter.
        return new SearchItemBinding(5, bookTitle, (MaterialCardView) root);
    }
}
