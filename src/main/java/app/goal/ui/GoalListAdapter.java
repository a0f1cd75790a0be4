/*
 * Recycler adapter for reading-goal rows. onCreateViewHolder inflates the item_goal layout, checks
 * each required child, and wraps the children in a GoalEditBinding held by a GoalViewHolder.
 * onBindViewHolder fills that binding from the goal at the position, highlights the current year,
 * and attaches the more, delete and edit listeners. The bind step casts this adapter to
 * GoalItemsAdapter, so it only works when the concrete subclass is that type.
 */
package app.goal.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;
import app.goal.GoalActionClickListener;
import app.goal.GoalItemDiffCallback;
import app.goal.GoalItemsAdapter;
import app.ui.binding.GoalEditBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.data.model.goals.GetAllBookGoalsResponse;

import java.util.Calendar;

import rd.z_2;

import ui.adapter.books.ItemClickListener;

public abstract class GoalListAdapter extends ListAdapter {
    /**
     * Comparing items for list updates is left to the given GoalItemDiffCallback.
     */
    public GoalListAdapter(GoalItemDiffCallback itemCallback) {
        super(itemCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, so RecyclerView attaches it itself; the
        // root must be a LinearLayout for the binding cast below.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goal, parent, false);
        // Each required view is looked up; the id of the first missing one is reported
        int missingId = R.id.achievedGoal;
        TextView achievedGoal = (TextView) z_2.n(view, R.id.achievedGoal);
        if (achievedGoal != null) {
            missingId = R.id.book_item_read_percentage_progress;
            // The percentage-progress indicator, icFlag and iconGoal are only checked for presence
            // and are not kept in the binding.
            if ((LinearProgressIndicator) z_2.n(view, R.id.book_item_read_percentage_progress) != null) {
                missingId = R.id.deleteGoal;
                TextView deleteGoal = (TextView) z_2.n(view, R.id.deleteGoal);
                if (deleteGoal != null) {
                    missingId = R.id.editDialog;
                    LinearLayout editDialog = (LinearLayout) z_2.n(view, R.id.editDialog);
                    if (editDialog != null) {
                        missingId = R.id.editGoal;
                        TextView editGoal = (TextView) z_2.n(view, R.id.editGoal);
                        if (editGoal != null) {
                            missingId = R.id.goalCount;
                            TextView goalCount = (TextView) z_2.n(view, R.id.goalCount);
                            if (goalCount != null) {
                                missingId = R.id.goalLeft;
                                TextView goalLeft = (TextView) z_2.n(view, R.id.goalLeft);
                                if (goalLeft != null) {
                                    missingId = R.id.icFlag;
                                    if ((ImageView) z_2.n(view, R.id.icFlag) != null) {
                                        missingId = R.id.iconGoal;
                                        if ((ImageView) z_2.n(view, R.id.iconGoal) != null) {
                                            missingId = R.id.more;
                                            ImageView more = (ImageView) z_2.n(view, R.id.more);
                                            if (more != null) {
                                                missingId = R.id.percentage;
                                                TextView percentage = (TextView) z_2.n(view, R.id.percentage);
                                                if (percentage != null) {
                                                    missingId = R.id.progress;
                                                    LinearProgressIndicator progress =
                                                            (LinearProgressIndicator) z_2.n(view, R.id.progress);
                                                    if (progress != null) {
                                                        missingId = R.id.year;
                                                        TextView year = (TextView) z_2.n(view, R.id.year);
                                                        if (year != null) {
                                                            // Reached only when all 13 lookups returned a view;
                                                            // the binding keeps the root and ten of them.
                                                            GoalEditBinding binding = new GoalEditBinding(
                                                                    (LinearLayout) view, achievedGoal, deleteGoal,
                                                                    editDialog, editGoal, goalCount, goalLeft, more,
                                                                    percentage, progress, year);
                                                            return new GoalViewHolder(binding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because missingId moves forward just before each lookup, the message names the first
        // absent view; a layout without deleteGoal, for example, reports that id's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) 
    {
        GetAllBookGoalsResponse.Item goalItemLine = (GetAllBookGoalsResponse.Item) getItem(position);
        // Holders come from onCreateViewHolder, so both casts hold; a holder of another type would
        // throw ClassCastException.
        GoalEditBinding binding = (GoalEditBinding) ((GoalViewHolder) holder).binding;
        boolean isCurrentYearRoutine = false;
        if (goalItemLine != null) {
            Integer year = goalItemLine.getTargetYear();
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // Only a non-null year equal to the calendar year counts as current, and the null
            // check comes first so unboxing cannot throw.
            if (year !=null && year == currentYear) {
                isCurrentYearRoutine = true;
            }
        }
        // --------------------------
        // YEAR & PROGRESS
        // --------------------------
        TextView yearLabel = binding.year;
        LinearProgressIndicator progressBar = binding.progress;
        // The current year's row gets the golden year colour and a 40-pixel-thick track with
        // rounded corners; other rows keep whatever values the view already has.
        if(isCurrentYearRoutine){
            yearLabel.setTextColor(ContextCompat.getColor(yearLabel.getContext(), R.color.goldenText));
            progressBar.setTrackThickness(40);
            progressBar.setTrackCornerRadius(40);
        }
        // String.valueOf receives an Integer here, so a missing item or year shows the text
        // "null".
        yearLabel.setText(String.valueOf(goalItemLine !=null ? goalItemLine.getTargetYear():null));

        final Integer targetBookCount = goalItemLine !=null ? goalItemLine.getReadBookGoalCount():null;
        // Each label string is read through the root view's context on every bind rather than
        // being cached.
        final String totalBook =
                binding.rootView.getRootView().getContext().getResources()
                        .getString(R.string.total_book);
        // For a goal of 12 books this reads "12 " followed by the total_book string; a null count
        // shows "null".
        final String bookCount = targetBookCount + " " + totalBook;
        binding.goalCount.setText(bookCount);

        final Integer totalReadBookCount = goalItemLine !=null ? goalItemLine.getReadedBookCount():null;
        final String currentBook =
                binding.rootView.getRootView().getContext().getResources()
                        .getString(R.string.current_book);
        final String currentBookCount = totalReadBookCount + " " + currentBook;
        binding.achievedGoal.setText(currentBookCount);
        // The percent sign goes before the number, so 40 reads "%40".
        final String completePercent = "%"+ (goalItemLine!=null?goalItemLine.getCompletePercent():null);
        binding.percentage.setText(completePercent);
        // The bar falls back to 0 when the item or its percent is missing, since unboxing null
        // would throw.
        int currentCompletePercent = 0;
        if(goalItemLine!=null && goalItemLine.getCompletePercent()!=null){
            currentCompletePercent = goalItemLine.getCompletePercent();
        }
        progressBar.setProgress(currentCompletePercent);
        final String updateGoalLabel =
                binding.rootView.getRootView().getContext().getResources()
                        .getString(R.string.update_goal);
        binding.editGoal.setText(updateGoalLabel);
        final String removeGoalLabel =
                binding.rootView.getRootView().getContext().getResources()
                        .getString(R.string.remove_goal);
        binding.deleteGoal.setText(removeGoalLabel);
        // Missing counts are taken as 0, so an item with neither a goal count nor a read count
        // shows as completed.
        int total = 0;
        if(goalItemLine !=null && goalItemLine.getReadedBookCount()!=null){
            total = goalItemLine.getReadedBookCount();
        }
        int goalCount = 0;
        if(goalItemLine !=null && goalItemLine.getReadBookGoalCount()!=null){
            goalCount = goalItemLine.getReadBookGoalCount();
        }
        TextView goalLeftView = binding.goalLeft;
        // Reading at least the goal counts as done: a goal of 12 with 15 read shows
        // reading_goal_completed, while a goal of 12 with 5 read goes to the else branch.
        if(total>=goalCount){
            goalLeftView.setText(
                    binding.rootView.getRootView().getContext().getResources()
                            .getString(R.string.reading_goal_completed)
            );
        }else {
            Integer remainedBook = null;
            if (goalItemLine != null && goalItemLine.getReadBookGoalCount() != null) {
                Integer readedBookCount = goalItemLine.getReadedBookCount();
                // A null read count is taken as 0 here; with a goal of 12 and 5 read, the row
                // shows "7 " plus the remained_book string.
                remainedBook = goalItemLine.getReadBookGoalCount()
                        - (readedBookCount != null ? readedBookCount : 0);
            }
            final String remainedBookText =
                    binding.rootView.getRootView().getContext().getResources()
                            .getString(R.string.remained_book);
            goalLeftView.setText(remainedBook + " " + remainedBookText);
        }
        // Listeners are made anew on each bind so they capture this row's binding and goal item
        // rather than those of an earlier position; the more button only gets the binding.
        ActionClickListener onMoreOnItemClickListener = new ActionClickListener(20,binding);
        binding.more.setOnClickListener(onMoreOnItemClickListener);
        final GoalActionClickListener onDeleteItemClickListener =
                new GoalActionClickListener(
                        binding,
                        ((GoalItemsAdapter) this),
                        goalItemLine,
                        0
                );
        binding.deleteGoal.setOnClickListener(onDeleteItemClickListener);
        // The delete listener gets the binding, the adapter and the item, while the edit listener
        // gets only the adapter and the item.
        final ItemClickListener onEditItemClickListener =
                new ItemClickListener(((GoalItemsAdapter) this), 6, goalItemLine);
        binding.editGoal.setOnClickListener(onEditItemClickListener);
    }
}
