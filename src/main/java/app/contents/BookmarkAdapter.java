/*
 * Binds a paged list of bookmark items to rows of the contents screen. Rows are created from
 * BookmarkItemBinding and wrapped in BookmarkViewHolder, which wires a long-press delete prompt
 * back through this adapter. Each bind does one of two things. For a live item it fills the row
 * with a one-based chapter label, the chapter title and the preview text. For a deleted item it
 * collapses the row to zero size, so the row takes no space while staying in the paged list.
 */
package app.contents;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.BookmarkResponse;

import app.ui.binding.BookmarkItemBinding;

import androidx.paging.PagingDataAdapter;

import ui.adapter.books.BookDetailClickListener;

public final class BookmarkAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Item comparator handed to PagingDataAdapter, which uses it to diff successive pages of
     * bookmarks.
     */
    public static final BookDetailClickListener DIFF_CALLBACK = new BookDetailClickListener(6);
    public final ItemActionCallback callback;

    public BookmarkAdapter(ItemActionCallback itemActionCallback) {
        super(DIFF_CALLBACK);
        this.callback = itemActionCallback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        BookmarkItemBinding inflate = BookmarkItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), (RecyclerView) recyclerView);
        return new BookmarkViewHolder(this, inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
        // getItem can return null for a placeholder that has not loaded yet; such a row is left
        // exactly as it was.
        BookmarkResponse bookmarkResponse = (BookmarkResponse) getItem(position);
        if (bookmarkResponse != null) {
            BookmarkItemBinding bookmarkItemBinding = bookmarkViewHolder.binding;
            if (!bookmarkResponse.isDeleted()) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                bookmarkItemBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                TextView textView = (TextView) bookmarkItemBinding.bookmarkText;
                StringBuilder chapterText = new StringBuilder();
                Context context = bookmarkItemBinding.getRoot().getContext();
                String string = context.getString(R.string.chapter);
                chapterText.append(string);
                chapterText.append(" ");
                // The chapter index is zero-based, so index 0 shows as chapter 1.
                chapterText.append(bookmarkResponse.getChapterIndex() + 1);
                textView.setText(chapterText.toString());
                TextView textView2 = (TextView) bookmarkItemBinding.chapterTitle;
                String title = bookmarkResponse.getChapterTitle();
                textView2.setText(title);
                ((TextView) bookmarkItemBinding.chapterDescription).setText(bookmarkResponse.getPreviewText() + "...");
                return;
            }
            // A recycled row that later binds a live item has this 0x0 size reset by the live
            // branch.
            bookmarkItemBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
    }
}
