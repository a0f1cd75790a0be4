/*
 * Goal list adapter that diffs items with GoalItemDiffCallback and keeps the GoalItemListener it
 * was given.
 */
package app.goal;

import app.goal.ui.GoalListAdapter;

public final class GoalItemsAdapter extends GoalListAdapter {
    public final GoalItemListener fragment;

    public GoalItemsAdapter(GoalItemListener fragment) {
        super(new GoalItemDiffCallback());
        this.fragment = fragment;
    }
}
