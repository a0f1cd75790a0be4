/*
 * Paged RecyclerView adapter that shows BookResponse items as cards. onCreateViewHolder inflates a
 * BookItemBinding for each row and wraps it in a BookViewHolder, whose constructor registers the
 * click handler with this adapter. onBindViewHolder then copies title, author, page count and
 * cover into that binding and hides the delete button. It shows the free-days badge only when the
 * book's expiration day is nonzero. Item changes are diffed through DIFF_CALLBACK.
 */
package app.publishers.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.BookResponse;

import app.ui.binding.BookItemBinding;

import ui.adapter.books.BookDetailClickListener;

import kotlin.jvm.functions.Function2;

import pd.k_2;

import androidx.paging.PagingDataAdapter;

import yc.i_2;

public final class BooksAdapter extends PagingDataAdapter<BookResponse, RecyclerView.ViewHolder> {

    /**
     * Passed to the PagingDataAdapter constructor as its DiffUtil item callback, cast from its
     * declared type.
     */
    public static final BookDetailClickListener DIFF_CALLBACK = new BookDetailClickListener(5);

    /**
     * Kotlin Function2 given at construction and stored unchanged.
     */
    public final Function2 listener;

    public BooksAdapter(Function2 lambdaDispatcher) {
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) DIFF_CALLBACK);
        this.listener = lambdaDispatcher;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        i_2.p("parent", parent);
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The parent is cast to RecyclerView, so attaching this adapter to any other ViewGroup
        // fails with a ClassCastException.
        BookItemBinding bookItemBinding = BookItemBinding.inflate(layoutInflater, (RecyclerView) parent);
        return new BookViewHolder(this, bookItemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookViewHolder bookViewHolder = (BookViewHolder) holder;
        BookResponse item = getItem(position);
        // getItem can return null, as for a placeholder; the row then keeps whatever it showed
        // before.
        if (item == null) {
            return;
        }

        BookItemBinding binding = bookViewHolder.binding;

        ((TextView) binding.titleText).setText(item.getTitle());
        ((TextView) binding.authorText).setText(item.getAuthor());
        ((TextView) binding.pageCountText).setText(String.valueOf(item.getPageNumber()));

        ImageView bookItemDeleteImage = (ImageView) binding.deleteButton;
        i_2.o("bookItemDelete", bookItemDeleteImage);
        // 8 is View.GONE, so the delete button never shows in this list.
        bookItemDeleteImage.setVisibility(8);

        // Glide uses the row's own context and loads the cover URL into the cover image.
        Glide.with(binding.getRoot().getContext()).load(item.getCoverUrl()).into((ImageView) binding.coverImage);
        int expirationDay = item.getExpirationDay();
        View view = binding.freeDayImage;
        View textView = binding.freeDayText;
        // A nonzero day count, for example 7, makes the badge text and icon visible (0 is
        // View.VISIBLE). A count of 0 sets both to GONE.
        if (expirationDay != 0) {
            TextView textView2 = (TextView) textView;
            String string = binding.getRoot().getContext().getString(R.string.free_for_days);

            i_2.o("root.context.getString(R.string.free_for_days)", string);

            // The text is the result of k_2.S on the free_for_days template, the {count} token and
            // the day count as a string, for example "7".
            textView2.setText(k_2.S(string, "{count}", String.valueOf(item.getExpirationDay())));

            textView2.setVisibility(0);

            ImageView freeDayLayout = (ImageView) view;
            i_2.o("bookItemImageFreeDay", freeDayLayout);
            freeDayLayout.setVisibility(0);
        } else {
            TextView freeDayText = (TextView) textView;
            i_2.o("bookItemFreeDayText", freeDayText);
            freeDayText.setVisibility(8);

            ImageView freeDayLayout = (ImageView) view;
            i_2.o("bookItemImageFreeDay", freeDayLayout);
            freeDayLayout.setVisibility(8);
        }
    }
}
