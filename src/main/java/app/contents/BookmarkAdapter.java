package app.contents;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a2_2;
import androidx.recyclerview.widget.m1_2;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.BookmarkResponse;

import app.ui.binding.BookmarkItemBinding;

import app.flow.h3_2;

import ui.adapter.books.ItemDiffCallback;

/**
 * List adapter for bookmarks on the contents screen; item diffing uses the shared callback
 * configured with 6.
 */
public final class BookmarkAdapter extends h3_2 {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(6);
    public final ItemActionCallback callback;

    public BookmarkAdapter(ItemActionCallback itemActionCallback) {
        super(DIFF_CALLBACK);
        this.callback = itemActionCallback;
    }

    @Override
    public final a2_2 m(RecyclerView recyclerView, int viewType) {
        BookmarkItemBinding inflate = BookmarkItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
        return new BookmarkViewHolder(this, inflate);
    }

    @Override
    public final void l(a2_2 holder, int position) {
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
        // The item may be null, in which case the row keeps whatever it last showed.
        BookmarkResponse bookmarkResponse = (BookmarkResponse) x(position);
        if (bookmarkResponse != null) {
            BookmarkItemBinding bookmarkItemBinding = bookmarkViewHolder.binding;
            // Deleted bookmarks stay in the list but are collapsed to zero size instead of being
            // removed.
            if (!bookmarkResponse.isDeleted()) {
                TextView textView = (TextView) bookmarkItemBinding.dividerView;
                StringBuilder chapterText = new StringBuilder();
                Context context = bookmarkItemBinding.getRoot().getContext();
                String string = context.getString(R.string.chapter);
                chapterText.append(string);
                chapterText.append(" ");
                // Chapter indexes are zero-based; index 0 is shown as "Chapter 1".
                chapterText.append(bookmarkResponse.getChapterIndex() + 1);
                textView.setText(chapterText.toString());
                TextView textView2 = (TextView) bookmarkItemBinding.chapterTitleText;
                String title = bookmarkResponse.getChapterTitle();
                textView2.setText(title);
                ((TextView) bookmarkItemBinding.chapterDescriptionText).setText(bookmarkResponse.getPreviewText() + "...");
                return;
            }
            // A recycled row that later binds a live item keeps this 0x0 size, because the live
            // branch never resets the layout params.
            bookmarkItemBinding.getRoot().setLayoutParams(new m1_2(0, 0));
        }
    }
}
