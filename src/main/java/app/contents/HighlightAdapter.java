package app.contents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a2_2;
import androidx.recyclerview.widget.m1_2;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.HighlightResponse;

import app.goal.ui.AppInitializer;

import app.ui.binding.HighlightItemBinding;

import app.flow.h3_2;

import ui.adapter.books.ItemDiffCallback;

/**
 * List adapter for highlights and notes; mode decides which of the two kinds stay visible, and
 * hidden rows are collapsed rather than removed.
 */
public final class HighlightAdapter extends h3_2 {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(7);
    public final ItemActionCallback callback;
    public final int mode;

    public HighlightAdapter(ItemActionCallback itemActionCallback, int mode) {
        super(DIFF_CALLBACK);
        this.callback = itemActionCallback;
        this.mode = mode;
    }

    @Override
    public final a2_2 m(RecyclerView recyclerView, int viewType) {
        HighlightItemBinding inflate = HighlightItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
        return new HighlightViewHolder(this, inflate);
    }

    @Override
    public final void l(a2_2 holder, int position) {
        HighlightViewHolder highlightViewHolder = (HighlightViewHolder) holder;
        // A null item leaves the row as it was last bound.
        HighlightResponse highlightResponse = (HighlightResponse) x(position);
        if (highlightResponse != null) {
            HighlightItemBinding highlightItemBinding = highlightViewHolder.binding;
            if (!highlightResponse.isDeleted()) {
                ((TextView) highlightItemBinding.textView).setText(highlightResponse.getText());
                ((View) highlightItemBinding.noteIcon).setBackgroundColor(d0.h_2.b(highlightItemBinding.getRoot().getContext(), AppInitializer.parseColor(highlightResponse.getColor())));
                TextView textView = (TextView) highlightItemBinding.colorView;
                StringBuilder chapterText = new StringBuilder();
                Context context = highlightItemBinding.getRoot().getContext();
                String string = context.getString(R.string.chapter);
                chapterText.append(string);
                chapterText.append(" ");
                // Zero-based chapter index shown one-based, e.g. 4 becomes "Chapter 5".
                chapterText.append(highlightResponse.getChapterIndex() + 1);
                textView.setText(chapterText.toString());
                HighlightAdapter highlightAdapter = highlightViewHolder.adapter;
                // Mode 2 hides notes, mode 1 hides plain highlights.
                if (highlightAdapter.mode == 2 && highlightResponse.isNote()) {
                    highlightItemBinding.getRoot().setLayoutParams(new m1_2(0, 0));
                } else if (highlightAdapter.mode == 1 && !highlightResponse.isNote()) {
                    highlightItemBinding.getRoot().setLayoutParams(new m1_2(0, 0));
                } else if (highlightAdapter.mode == 2 && !highlightResponse.isNote()) {
                    highlightItemBinding.getRoot().setLayoutParams(new m1_2(-1, -2));
                } else if (!highlightResponse.isNote() || highlightAdapter.mode == 1) {
                    highlightItemBinding.getRoot().setLayoutParams(new m1_2(-1, -2));
                } else {
                    highlightItemBinding.getRoot().setLayoutParams(new m1_2(-1, -2));
                }
            } else {
                // Deleted items are collapsed to 0x0; the next live bind restores the size through
                // the branches above.
                highlightItemBinding.getRoot().setLayoutParams(new m1_2(0, 0));
            }
        }
    }
}
