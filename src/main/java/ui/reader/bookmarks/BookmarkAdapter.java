/*
 * Items come from PagingData. getItemAt turns each one into a RecyclerItemWrapper, and both the
 * binder and BookmarkHolder's tap go through it. A deleted wrapper is not taken out of the list:
 * its row collapses to zero size, so every later row keeps its position. Rows show the chapter
 * title and either the description or a one-based chapter number.
 */
package ui.reader.bookmarks;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.data.model.Bookmark;

import java.util.Objects;

import app.contents.RecyclerItemWrapper;
import app.ui.binding.BookmarkItemBinding;
import reader.ReaderHost;
import storage.flow.HighlightCallback;

/**
 * The bookmarks page of the reader's saved items: Room bookmark rows (or wrappers of them), paged.
 * A tap opens the bookmark in the book; a long press asks before deleting (ItemLongClickListener).
 */
public final class BookmarkAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Both checks use equals, so an edited bookmark counts as a different item: DiffUtil removes
     * and reinserts it instead of updating the row in place.
     */
    public static final DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) { return Objects.equals(oldItem, newItem); }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) { return Objects.equals(oldItem, newItem); }
    };

    public final ReaderHost listener;
    public final HighlightCallback callback;

    public BookmarkAdapter(ReaderHost listener, HighlightCallback callback) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        this.callback = callback;
    }

    /** The item at position in a wrapper that carries the position; null for a page not loaded yet. */
    public final RecyclerItemWrapper getItemAt(int position) {
        // getItem also tells the paging library which position is being accessed, which can
        // trigger loading more pages.
        Object item = getItem(position);
        if (item == null || item instanceof RecyclerItemWrapper) {
            // A null placeholder passes through as null; an existing wrapper is returned as is,
            // keeping its own position and deleted flag.
            return (RecyclerItemWrapper) item;
        }
        // A fresh wrapper is made on every call, so two calls for one row return distinct objects.
        return new RecyclerItemWrapper(item, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookmarkHolder(this, BookmarkItemBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerItemWrapper wrapper = getItemAt(position);
        // A row whose page has not loaded is left unbound.
        if (wrapper == null) {
            return;
        }
        BookmarkItemBinding binding = ((BookmarkHolder) holder).binding;
        if (wrapper.isDeleted) {
            // 0x0 layout params hide the deleted row without removing it, so the positions of
            // later rows stay valid.
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return;
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; they are reset because a recycled holder
        // may come from a collapsed row.
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        // The cast assumes every wrapped item is a Bookmark; any other type throws
        // ClassCastException.
        Bookmark bookmark = (Bookmark) wrapper.item;
        ((TextView) binding.chapterTitle).setText(bookmark.getChapterTitle());
        // With no description the row shows the chapter string and index + 1: chapter index 4
        // reads as chapter 5.
        String description = bookmark.getDescription();
        ((TextView) binding.chapterDescription).setText(description != null ? description
                : binding.getRoot().getContext().getString(R.string.chapter) + " " + (bookmark.getChapterIndex() + 1));
    }
}
