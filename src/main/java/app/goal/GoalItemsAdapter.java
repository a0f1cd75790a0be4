package app.goal;

import app.goal.ui.GoalListAdapter;

/**
 * Goal list adapter holding the fragment that hosts it.
 */
public final class GoalItemsAdapter extends GoalListAdapter {
    public final GoalFragmentHost fragment;

    public GoalItemsAdapter(GoalFragmentHost fragment) {
        super(new GoalItemDiffCallback());
        this.fragment = fragment;
    }
}
