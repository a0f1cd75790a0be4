/*
 * Binds a paged list of highlights to rows showing the selected text, a color swatch and a
 * one-based chapter label. mode is set at construction and filters which items appear. A row that
 * should not show, including any deleted item's row, is given zero size instead of being dropped
 * from the list. HighlightViewHolder wires each row's note icon back through this adapter.
 */
package app.contents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.HighlightResponse;

import app.goal.ui.AppInitializer;

import app.ui.binding.HighlightItemBinding;

import androidx.paging.PagingDataAdapter;

import ui.adapter.books.BookDetailClickListener;

public final class HighlightAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Item comparator used by PagingDataAdapter to diff pages of highlights.
     */
    public static final BookDetailClickListener DIFF_CALLBACK = new BookDetailClickListener(7);
    public final ItemActionCallback callback;
    /**
     * 1 shows only notes and 2 only plain highlights; any other value shows both.
     */
    public final int mode;

    public HighlightAdapter(ItemActionCallback itemActionCallback, int mode) {
        super(DIFF_CALLBACK);
        this.callback = itemActionCallback;
        this.mode = mode;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        HighlightItemBinding inflate = HighlightItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), (RecyclerView) recyclerView);
        return new HighlightViewHolder(this, inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HighlightViewHolder highlightViewHolder = (HighlightViewHolder) holder;
        // A null item is a placeholder that has not loaded yet and leaves the row untouched.
        HighlightResponse highlightResponse = (HighlightResponse) getItem(position);
        if (highlightResponse != null) {
            HighlightItemBinding highlightItemBinding = highlightViewHolder.binding;
            if (!highlightResponse.isDeleted()) {
                ((TextView) highlightItemBinding.selectedTextView).setText(highlightResponse.getText());
                ((View) highlightItemBinding.colorView).setBackgroundColor(androidx.core.content.ContextCompat.getColor(highlightItemBinding.getRoot().getContext(), AppInitializer.getHighlightColorRes(highlightResponse.getColor())));
                TextView textView = (TextView) highlightItemBinding.chapterTextView;
                StringBuilder chapterText = new StringBuilder();
                Context context = highlightItemBinding.getRoot().getContext();
                String string = context.getString(R.string.chapter);
                chapterText.append(string);
                chapterText.append(" ");
                // The index is zero-based, so index 4 reads as chapter 5.
                chapterText.append(highlightResponse.getChapterIndex() + 1);
                textView.setText(chapterText.toString());
                // Mode is read through the holder's adapter, which is this adapter because
                // onCreateViewHolder passes this.
                HighlightAdapter highlightAdapter = highlightViewHolder.adapter;
                // Mode 2 hides notes, mode 1 hides plain highlights.
                if (highlightAdapter.mode == 2 && highlightResponse.isNote()) {
                    highlightItemBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                } else if (highlightAdapter.mode == 1 && !highlightResponse.isNote()) {
                    highlightItemBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                } else if (highlightAdapter.mode == 2 && !highlightResponse.isNote()) {
                    // Every visible case sets full width and wrap-content height, which restores
                    // rows that an earlier bind collapsed.
                    highlightItemBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                } else if (!highlightResponse.isNote() || highlightAdapter.mode == 1) {
                    highlightItemBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                } else {
                    highlightItemBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                }
            } else {
                // Deleted items collapse whatever the mode.
                highlightItemBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
        }
    }
}
