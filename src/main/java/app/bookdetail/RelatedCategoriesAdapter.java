/*
 * Lists related-book categories. Each row shows a category title and a nested RecyclerView of its
 * books, served by a fresh RelatedBooksAdapter. Categories without books are dropped on the way in
 * by submitList. getItemCount and onBindViewHolder filter the current list again in the same way,
 * so positions refer to the filtered list. onCreateViewHolder inflates the row layout, looks up
 * three required children and packs them into a HighlightOptionsBinding held by
 * RelatedCategoryViewHolder.
 */
package app.bookdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.binding.HighlightOptionsBinding;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.BooksRelatedInfoResponseModel;

import rd.z_2;

import ui.adapter.books.BookDetailClickListener;

import yc.i_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RelatedCategoriesAdapter extends ListAdapter {
    /**
     * One shared instance is passed to ListAdapter's constructor for item comparison. It is built
     * from ui.adapter.books.BookDetailClickListener with the argument 2, a different class from
     * the two-argument listener in this package.
     */
    public static final BookDetailClickListener DIFF_CALLBACK = new BookDetailClickListener(2);

    public RelatedCategoriesAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void submitList(List list) {
        super.submitList(withBooks(list));
    }

    /**
     * A null list stays null, which makes ListAdapter clear its items. Otherwise a new list keeps
     * only categories with books, in their original order; for example, categories with 3, 0 and 2
     * books keep the first and the third.
     */
    private static List withBooks(List list) {
        if (list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (Object item : list) {
            if (!((BooksRelatedInfoResponseModel) item).getBooks().isEmpty()) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    // Only categories that contain at least one book are shown.
    @Override
    public int getItemCount() {
        // Rebuilds the filtered list on every call so the count matches the index space
        // onBindViewHolder uses. The outer loop body runs only once, because the inner loop drains
        // the iterator and the return follows.
        Iterable iterable = getCurrentList();
        i_2.o("currentList", iterable);
        ArrayList arrayList = new ArrayList();
        Iterator iterator = iterable.iterator();

        while (true) {
            Object next = null;
            while (iterator.hasNext()) {
                next = iterator.next();
                if (!((BooksRelatedInfoResponseModel) next).getBooks().isEmpty()) {
                    arrayList.add(next);
                }
            }
            return arrayList.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RelatedCategoryViewHolder relatedCategoryViewHolder = (RelatedCategoryViewHolder) holder;
        Iterable iterable = getCurrentList();
        i_2.o("currentList", iterable);
        ArrayList arrayList = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (true) {
            Object next = null;
            while (iterator.hasNext()) {
                next = iterator.next();
                if (!((BooksRelatedInfoResponseModel) next).getBooks().isEmpty()) {
                    arrayList.add(next);
                }
            }
            // Position i indexes the filtered list. With three categories where the second has no
            // books, position 1 binds the third category, and a position at or beyond the filtered
            // size throws IndexOutOfBoundsException.
            BooksRelatedInfoResponseModel booksRelatedInfoResponseModel = (BooksRelatedInfoResponseModel) arrayList.get(i);
            i_2.o("currentList.filter { it.….isNotEmpty() }[position]", booksRelatedInfoResponseModel);
            BooksRelatedInfoResponseModel booksRelatedInfoResponseModel2 = booksRelatedInfoResponseModel;
            // The casts depend on the field assignment set up in onCreateViewHolder.
            TextView textView = (TextView) relatedCategoryViewHolder.binding.buttonDelete;
            textView.setText(booksRelatedInfoResponseModel2.getTitle());
            // A new inner adapter is created and attached on every bind, so a recycled row
            // replaces its previous inner adapter instead of reusing it.
            RelatedBooksAdapter relatedBooksAdapter = new RelatedBooksAdapter();
            RecyclerView recyclerView = (RecyclerView) relatedCategoryViewHolder.binding.buttonShare;
            recyclerView.setAdapter(relatedBooksAdapter);
            relatedBooksAdapter.submitList(booksRelatedInfoResponseModel2.getBooks());
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        i_2.p("parent", recyclerView);
        // Inflated with attachToRoot false, because the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.related_book_categories_item, recyclerView, false);
        // i2 always holds the id of the view being looked up, so when a lookup returns null the
        // exception below names that view.
        int i2 = R.id.recycler_books_in_related_book_categories;
        RecyclerView recyclerView2 = (RecyclerView) z_2.n(
                inflate, R.id.recycler_books_in_related_book_categories);
        if (recyclerView2 != null) {
            i2 = R.id.scroll_view_books_in_related_book_categories;
            NestedScrollView nestedScrollView = (NestedScrollView) z_2.n(
                    inflate, R.id.scroll_view_books_in_related_book_categories);
            if (nestedScrollView != null) {
                i2 = R.id.text_title_of_category;
                TextView textView = (TextView) z_2.n(
                        inflate, R.id.text_title_of_category);
                if (textView != null) {
                    // The constructor argument order (root, recycler, scroll view, title, 9)
                    // decides which binding fields hold which views. The title ends up in
                    // buttonDelete and the recycler in buttonShare.
                    HighlightOptionsBinding emailViewBinding = new HighlightOptionsBinding(
                            (ViewGroup) (ConstraintLayout) inflate,
                            (View) recyclerView2,
                            (Object) nestedScrollView,
                            textView,
                            9);
                    return new RelatedCategoryViewHolder(emailViewBinding);
                }
            }
        }
        // Reached only when one of the three children is missing; the resource name comes from the
        // id last stored in i2.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
