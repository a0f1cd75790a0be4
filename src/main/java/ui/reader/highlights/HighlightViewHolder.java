/*
 * The holder wires the row and note-icon listeners once, at creation, and passes each one the
 * holder and the adapter. This lets them resolve the bound row at click time. The binding is kept
 * so that HighlightAdapter.onBindViewHolder can fill and resize the row.
 */
package ui.reader.highlights;

import androidx.recyclerview.widget.RecyclerView;

import app.goal.GoalActionClickListener;
import app.ui.binding.HighlightItemBinding;

/**
 * A row of the reader's highlight list: a tap opens the highlight in the reader (ItemClickListener kind 10),
 * its note icon the options sheet (GoalActionClickListener kind 1), as the contents hub's rows do.
 */
public final class HighlightViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final HighlightAdapter adapter;
    public final HighlightItemBinding binding;

    public HighlightViewHolder(HighlightAdapter adapter, HighlightItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.getRoot().setOnClickListener(new ui.adapter.books.ItemClickListener(this, 10, adapter));
        ((android.view.View) binding.noteView).setOnClickListener(new GoalActionClickListener(this, adapter, binding, 1));
    }
}
