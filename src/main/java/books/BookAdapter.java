/*
 * Shows paged book records in a RecyclerView. onCreateViewHolder inflates an item binding and
 * wraps it in a BookViewHolder that gets a reference to this adapter. onBindViewHolder then fills
 * that holder's title, author, page count and cover for the item at the given position. The diff
 * callback handed to the paging base class decides how list updates are matched, and the
 * constructor's callback is kept in listener.
 */
package books;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagingDataAdapter;
import app.ui.binding.BookItemBinding;

import com.bumptech.glide.Glide;
import com.alrevik.ekitapyurdu.network.model.BookResponse;

import kotlin.jvm.functions.Function1;

import ui.adapter.books.BookDetailClickListener;

import runtime.Intrinsics;

public final class BookAdapter extends PagingDataAdapter<BookResponse, RecyclerView.ViewHolder> {
    public static final BookDetailClickListener DIFF_CALLBACK = new BookDetailClickListener(4);
    public final Function1 listener;

    public BookAdapter(Function1 callback) {
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) DIFF_CALLBACK);
        this.listener = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookViewHolder holder = (BookViewHolder) viewHolder;
        BookResponse response = (BookResponse) this.getItem(i);
        // getItem can return null for a row the paging library has not loaded yet, and such a row
        // keeps whatever its recycled views last showed.
        if (response != null) {
            BookItemBinding binding = holder.binding;
            ((TextView) binding.titleText).setText(response.getTitle());
            ((TextView) binding.authorText).setText(response.getAuthor());
            ((TextView) binding.pageCountText).setText(String.valueOf(response.getPageNumber()));
            ImageView bookItemDelete = (ImageView) binding.deleteButton;
            Intrinsics.o("bookItemDelete", bookItemDelete);
            // 8 is View.GONE, so the delete button is hidden and takes no space in rows bound
            // here.
            bookItemDelete.setVisibility(8);
            // Glide loads the cover URL asynchronously into the cover image, tied to the item's
            // context.
            Glide.with(binding.getRoot().getContext())
                    .load(response.getCoverUrl())
                    .into((ImageView) binding.coverImage);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        Intrinsics.p("parent", recyclerView);
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        BookItemBinding binding = BookItemBinding.inflate(from, (RecyclerView) recyclerView);
        return new BookViewHolder(this, binding);
    }
}
