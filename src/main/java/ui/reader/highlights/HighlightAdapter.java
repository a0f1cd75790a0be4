/*
 * Two data sources share this adapter. While highlights is set, getItemCount and getItemAt read
 * only that list, and any submitted PagingData is ignored. While it is null, both read from the
 * paging source. onBindViewHolder reduces each item to four values, text, note flag, colour code
 * and chapter index, whether it is a Highlight or a TrackInfo. It then decides visibility from
 * mode and the deleted flag. A hidden row stays in the list at zero size, so positions never
 * shift. Colour codes go through AppInitializer.getHighlightColorRes to get a colour resource
 * before ContextCompat resolves them.
 */
package ui.reader.highlights;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.data.model.Highlight;

import java.util.List;
import java.util.Objects;

import app.contents.RecyclerItemWrapper;
import app.goal.ui.AppInitializer;
import app.reader.TrackInfo;
import app.ui.binding.HighlightItemBinding;
import reader.ReaderHost;
import storage.flow.HighlightCallback;

/**
 * The list of the reader's saved-items pages (whole, notes, highlights). The highlights page pages
 * through Room (submitData); the whole and notes pages hand it a ready list (setHighlights). Mode 0
 * shows every item, 1 only notes, 2 only plain highlights; rows of the other kind collapse to 0x0.
 * Items are Highlight rows, TrackInfo highlights (text in name, note in type, colour in depth,
 * chapter in height) or wrappers of either.
 */
public final class HighlightAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Equality serves as identity, so a changed highlight is removed and reinserted rather than
     * updated in place.
     */
    public static final DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) { return Objects.equals(oldItem, newItem); }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) { return Objects.equals(oldItem, newItem); }
    };

    public final ReaderHost listener;
    public final HighlightCallback callback;
    /**
     * 0, 1 or 2, fixed for the adapter's lifetime; any other value filters like 2.
     */
    public final int mode;
    /** The list given by setHighlights; null while the adapter pages. */
    public List<RecyclerItemWrapper> highlights;

    public HighlightAdapter(ReaderHost listener, HighlightCallback callback, int mode) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        this.callback = callback;
        this.mode = mode;
    }

    /**
     * notifyDataSetChanged redraws every row because no diff is computed for a plain list; passing
     * null returns the adapter to paged mode.
     */
    public final void setHighlights(List<RecyclerItemWrapper> highlights) {
        this.highlights = highlights;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<RecyclerItemWrapper> list = this.highlights;
        // With a list set, the paged count is ignored even if PagingData was submitted.
        return list != null ? list.size() : super.getItemCount();
    }

    /** The item at position, in a wrapper that carries the position; null for a page not loaded yet. */
    public final RecyclerItemWrapper getItemAt(int position) {
        // List mode throws IndexOutOfBoundsException past the list's end; paged mode's getItem may
        // trigger a page load.
        Object item = this.highlights != null ? this.highlights.get(position) : getItem(position);
        if (item == null || item instanceof RecyclerItemWrapper) {
            return (RecyclerItemWrapper) item;
        }
        // Only a raw item gets a new wrapper; a wrapper taken from the list keeps its own position
        // and deleted flag.
        return new RecyclerItemWrapper(item, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HighlightViewHolder(this, HighlightItemBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerItemWrapper wrapper = getItemAt(position);
        if (wrapper == null) {
            return;
        }
        HighlightItemBinding binding = ((HighlightViewHolder) holder).binding;
        Object item = wrapper.item;
        String text;
        boolean isNote;
        int color;
        int chapterIndex;
        // Anything that is not a Highlight is cast to TrackInfo, so a third type throws
        // ClassCastException.
        if (item instanceof Highlight) {
            Highlight highlight = (Highlight) item;
            text = highlight.getText();
            isNote = highlight.isNote();
            color = highlight.getColor();
            chapterIndex = highlight.getChapterIndex();
        } else {
            TrackInfo highlight = (TrackInfo) item;
            text = highlight.name;
            isNote = highlight.enabled;
            color = highlight.depth;
            chapterIndex = highlight.height;
        }
        // Deleted rows are always hidden. Mode 1 shows a row only when isNote is true, and mode 2
        // only when it is false. For example, a note in mode 2 gives (false) == true, which is
        // false, so the row collapses.
        boolean shown = !wrapper.isDeleted && (this.mode == 0 || (this.mode == 1) == isNote);
        if (!shown) {
            // 0x0 params hide the row without removing it, so clicks on later rows still resolve
            // to the right positions.
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return;
        }
        // The size is reset here because the recycled holder may have been collapsed when last
        // bound.
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        Context context = binding.getRoot().getContext();
        ((TextView) binding.selectedTextView).setText(text);
        ((View) binding.colorView).setBackgroundColor(ContextCompat.getColor(context, AppInitializer.getHighlightColorRes(color)));
        ((TextView) binding.chapterTextView).setText(context.getString(R.string.chapter) + " " + (chapterIndex + 1));
    }
}
