/*
 * Holds a goal row's GoalEditBinding, with its root as the item view, so binding reaches the row's
 * views without new lookups.
 */
package app.goal.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.GoalEditBinding;

import androidx.viewbinding.ViewBinding;

public final class GoalViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public GoalViewHolder(final GoalEditBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
