/*
 * A RecyclerView holder that uses a LoginPromptBinding's root as its item view and keeps the
 * binding for the binding code.
 */
package statistics;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LoginPromptBinding;

public final class StatisticsViewHolder extends RecyclerView.ViewHolder {
    public final LoginPromptBinding binding;

    public StatisticsViewHolder(LoginPromptBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
