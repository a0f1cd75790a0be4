/*
 * Binds paged BookResponse items into book rows. onCreateViewHolder inflates a BookItemBinding and
 * wraps it in a BookViewHolder, then onBindViewHolder fills the title, author, page count and
 * cover from the item at that position and hides the delete button.
 */
package app.bookslist;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.network.model.BookResponse;

import androidx.paging.PagingDataAdapter;

import app.ui.binding.BookItemBinding;

import ui.adapter.books.BookDetailClickListener;

import yc.i_2;

public final class BookAdapter extends PagingDataAdapter<BookResponse, RecyclerView.ViewHolder> {
    public BookAdapter() {
        // The BookDetailClickListener instance, built with 10, is the diff callback the paging
        // adapter uses to compare old and new items.
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) new BookDetailClickListener(10));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookViewHolder viewHolder = (BookViewHolder) holder;
        // getItem returns null for a position whose page is not loaded yet, which is a
        // placeholder, so such a row keeps whatever the holder last showed.
        BookResponse item = getItem(position);
        if (item != null) {
            BookItemBinding binding = viewHolder.binding;
            ((TextView) binding.titleText).setText(item.getTitle());
            ((TextView) binding.authorText).setText(item.getAuthor());
            ((TextView) binding.pageCountText).setText(String.valueOf(item.getPageNumber()));

            ImageView imageView = (ImageView) binding.deleteButton;
            i_2.o("bookItemDelete", imageView);
            // 8 is View.GONE, so the delete icon takes no space in this list.
            imageView.setVisibility(8);
            // Glide loads the cover from its URL asynchronously into the row's image view.
            com.bumptech.glide.Glide.with(binding.getRoot().getContext())
                    .load(item.getCoverUrl())
                    .into((ImageView) binding.coverImage);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        i_2.p("parent", parent);
        return new BookViewHolder(this, BookItemBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent));
    }
}
