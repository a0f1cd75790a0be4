/*
 * Tells DiffUtil how to compare goal items. Both checks use full equality of
 * GetAllBookGoalsResponse.Item, so a goal whose fields changed counts as a different item and is
 * removed and inserted rather than updated in place.
 */
package app.goal;

import com.alrevik.ekitapyurdu.data.model.goals.GetAllBookGoalsResponse;

import androidx.recyclerview.widget.DiffUtil;

import yc.Intrinsics;

public final class GoalItemDiffCallback extends DiffUtil.ItemCallback<Object> {

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Each cast throws ClassCastException if the list holds anything other than goal items.
        GetAllBookGoalsResponse.Item oldGoal = (GetAllBookGoalsResponse.Item) oldItem;
        GetAllBookGoalsResponse.Item newGoal = (GetAllBookGoalsResponse.Item) newItem;
        Intrinsics.checkNotNullParameter("oldItem", oldGoal);
        Intrinsics.checkNotNullParameter("newItem", newGoal);
        return Intrinsics.areEqual(oldGoal, newGoal);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        GetAllBookGoalsResponse.Item oldGoal = (GetAllBookGoalsResponse.Item) oldItem;
        GetAllBookGoalsResponse.Item newGoal = (GetAllBookGoalsResponse.Item) newItem;
        Intrinsics.checkNotNullParameter("oldItem", oldGoal);
        Intrinsics.checkNotNullParameter("newItem", newGoal);
        return Intrinsics.areEqual(oldGoal, newGoal);
    }

    protected GoalItemDiffCallback() {
        super();
    }

}
