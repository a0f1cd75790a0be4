/*
 * Holds one goal row's views, passed in already found, with the row's LinearLayout as root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of item_goal (GoalListAdapter builds it): one goal row with its year, counts, progress
 * and the more menu's edit panel (editDialog with editGoal and deleteGoal).
 */
public final class GoalEditBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView achievedGoal;
    public final TextView deleteGoal;
    /**
     * editDialog is a LinearLayout, not a Dialog, so it is shown and hidden as a view.
     */
    public final LinearLayout editDialog;
    public final TextView editGoal;
    public final TextView goalCount;
    public final TextView goalLeft;
    public final ImageView more;
    public final TextView percentage;
    /**
     * A LinearProgressIndicator takes an int progress, from 0 to 100 by default.
     */
    public final LinearProgressIndicator progress;
    public final TextView year;

    /**
     * After rootView, the arguments follow the fields' alphabetical order; seven of them are
     * TextViews, so a swapped pair compiles and binds the wrong views.
     */
    public GoalEditBinding(LinearLayout rootView, TextView achievedGoal, TextView deleteGoal, LinearLayout editDialog,
            TextView editGoal, TextView goalCount, TextView goalLeft, ImageView more, TextView percentage,
            LinearProgressIndicator progress, TextView year) {
        this.rootView = rootView;
        this.achievedGoal = achievedGoal;
        this.deleteGoal = deleteGoal;
        this.editDialog = editDialog;
        this.editGoal = editGoal;
        this.goalCount = goalCount;
        this.goalLeft = goalLeft;
        this.more = more;
        this.percentage = percentage;
        this.progress = progress;
        this.year = year;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
