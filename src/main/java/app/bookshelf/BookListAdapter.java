/*
 * Binds paged Book items into card rows built from BookItemBinding, with one BookViewHolder per
 * row. onCreateViewHolder inflates a row and creates a holder that keeps the adapter and its
 * BookActionListener. onBindViewHolder then fills in the title, author, delete button, reading
 * progress and cover, and installs the click handlers. Two flags fixed at construction steer
 * binding: useLocalCover picks a locally stored cover and a different row click, and hideProgress
 * suppresses the progress bar. Long presses reach the listener through BookLongClickListener.
 */
package app.bookshelf;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.data.model.Book;

import java.io.File;

import app.bridge.BookActionListener;
import app.flow.BlockClickAction;
import androidx.paging.PagingDataAdapter;
import app.goal.ui.GoalCacheState;
import app.ui.binding.BookItemBinding;
import util.DimensionUtils;
import kotlin.jvm.functions.Function2;
import runtime.RuntimeHelpers;
import ui.adapter.books.BookDetailClickListener;

public final class BookListAdapter extends PagingDataAdapter {
    public final boolean hideProgress;
    public final boolean useLocalCover;
    public final BookActionListener callback;
    public final Function2 clickListener;

    /** The book-tap callback (book id, download URL) under the name the row click reads. */
    public final Function2 getOnBookClick() {
        return clickListener;
    }

    /**
     * Bit flags in i select defaults: bit 2 forces useLocalCover to false and bit 8 drops
     * clickHandler to null, while hideProgress is always false here. For example, i = 10 sets both
     * bits, so the adapter gets (callback, false, false, null).
     */
    public BookListAdapter(BookActionListener callback, boolean useLocalCover, Function2 clickHandler, int i) {
        this(callback, (i & 2) != 0 ? false : useLocalCover, false, (i & 8) != 0 ? null : clickHandler);
    }

    public BookListAdapter(BookActionListener callback, boolean useLocalCover, boolean z, Function2 function2) {
        // The paging base needs an item comparison callback to diff pages, and
        // BookDetailClickListener of kind 3 is passed in that role.
        super(new BookDetailClickListener(3));
        RuntimeHelpers.checkParameter("callback", callback);
        this.callback = callback;
        this.useLocalCover = useLocalCover;
        this.hideProgress = z;
        this.clickListener = function2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookViewHolder bookViewHolder = (BookViewHolder) viewHolder;
        // With paging placeholders getItem can return null; such a row is left untouched, so it
        // keeps whatever an earlier bind put into the recycled views.
        Book book = (Book) getItem(i);
        if (book != null) {
            BookItemBinding bookItemBinding = bookViewHolder.binding;
            ((TextView) bookItemBinding.titleText).setText(book.getTitle());
            ((TextView) bookItemBinding.authorText).setText(book.getAuthor());
            TextView textView = (TextView) bookItemBinding.pageCountText;
            RuntimeHelpers.checkExpression("bookItemPageCountText", textView);
            // 8 is View.GONE and 0 is View.VISIBLE; the page count text and page image are hidden
            // on every row of this list.
            textView.setVisibility(8);
            ImageView imageView = (ImageView) bookItemBinding.pageBookImage;
            RuntimeHelpers.checkExpression("bookItemImageBookPage", imageView);
            imageView.setVisibility(8);
            ImageView imageView2 = (ImageView) bookItemBinding.deleteButton;
            RuntimeHelpers.checkExpression("bookItemDelete", imageView2);
            imageView2.setVisibility(book.isDownloaded() ? 0 : 8);
            // i2 starts at 1 and does double duty: it is the last argument to BlockClickAction
            // just below, and then it becomes the progress bar visibility flag, so it must not
            // change before that constructor call.
            int i2 = 1;
            if (book.isDownloaded()) {
                // The delete click handler is attached only for downloaded books, the same
                // condition under which the button is made visible.
                DimensionUtils.setOnSafeClickListener(imageView2, new BlockClickAction(bookItemBinding, bookViewHolder, book, i2));
            }
            // The stored position is scaled by 100 and truncated, so 0.456 becomes 45 and anything
            // under 0.01 becomes 0, which hides the bar below.
            int position = (int) (book.getPosition() * 100);
            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) bookItemBinding.readProgress;
            RuntimeHelpers.checkExpression("bookItemReadPercentageProgress", linearProgressIndicator);
            BookListAdapter bookListAdapter = bookViewHolder.adapter;
            // Progress shows only for started books, unless the adapter hides it
            if (position == 0 || bookListAdapter.hideProgress) {
                i2 = 0;
            }
            linearProgressIndicator.setVisibility(i2 != 0 ? 0 : 8);
            linearProgressIndicator.setProgress(position);
            boolean z = bookListAdapter.useLocalCover;
            ImageView imageView3 = (ImageView) bookItemBinding.coverImage;
            if (z) {
                // Existence is tested on the path held in the cover URL; when it exists, Glide
                // loads the jpg named after getBookId2 inside GoalCacheState.tempDirPath, and
                // otherwise the bundled ic_book_cover drawable is shown.
                if (new File(book.getCoverUrl()).exists()) {
                    com.bumptech.glide.Glide.with(bookItemBinding.getRoot().getContext()).load(GoalCacheState.tempDirPath + "/" + book.getBookId2() + ".jpg").into(imageView3);
                } else {
                    imageView3.setImageResource(R.drawable.ic_book_cover);
                }
                MaterialCardView materialCardView = bookItemBinding.getRoot();
                RuntimeHelpers.checkExpression("root", materialCardView);
                DimensionUtils.setOnSafeClickListener(materialCardView, new androidx.lifecycle.s_2(book, 4, bookItemBinding));
                // The local cover branch returns here, so these rows get no long press listener.
                return;
            }
            // Remote mode hands the cover URL straight to Glide, which loads it asynchronously
            // into the image view.
            com.bumptech.glide.Glide.with(bookItemBinding.getRoot().getContext()).load(book.getCoverUrl()).into(imageView3);
            MaterialCardView materialCardView2 = bookItemBinding.getRoot();
            RuntimeHelpers.checkExpression("root", materialCardView2);
            // In this mode the row click carries the adapter, and a long press forwards the book
            // through BookLongClickListener.
            DimensionUtils.setOnSafeClickListener(materialCardView2, new androidx.lifecycle.s_2(book, 5, bookListAdapter));
            bookItemBinding.getRoot().setOnLongClickListener(new BookLongClickListener(bookViewHolder, book));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        RuntimeHelpers.checkParameter("parent", recyclerView);
        // The parent is cast to RecyclerView, so inflating into any other ViewGroup throws
        // ClassCastException.
        BookItemBinding inflate = BookItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), (RecyclerView) recyclerView);
        return new BookViewHolder(this, inflate);
    }
}
