package ui.reader.highlights;

import androidx.recyclerview.widget.RecyclerView;

import app.goal.GoalActionClickListener;
import app.ui.binding.HighlightItemBinding;

/** A row of the reader's highlight list: a tap opens the options sheet (GoalActionClickListener kind 1). */
public final class HighlightViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final HighlightAdapter adapter;
    public final HighlightItemBinding binding;

    public HighlightViewHolder(HighlightAdapter adapter, HighlightItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.getRoot().setOnClickListener(new GoalActionClickListener(this, adapter, binding, 1));
    }
}
