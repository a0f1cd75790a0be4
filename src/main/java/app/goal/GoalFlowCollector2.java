/*
 * Turns each emitted load state of the reading-goal request into view-model updates. On success it
 * rebuilds the goal list with the current year's goal at index 0 and the other goals sorted after
 * it. It dispatches that list with the raw response and actionType, then works out which of the
 * next 21 years still have no goal and dispatches that list too. An error and any other state each
 * dispatch their own reducer, and the collector always returns Unit.
 */
package app.goal;

import androidx.lifecycle.DispatchingLambda;

import com.alrevik.ekitapyurdu.data.dao.DataState;
import com.alrevik.ekitapyurdu.data.model.goals.GetAllBookGoalsResponse;
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Collects one flow; actionType is not read here and is passed unchanged to GoalsLoadedReducer.
 */
public final class GoalFlowCollector2 implements FlowCollector {
    public final GoalViewModel viewModel;
    public final int actionType;

    public GoalFlowCollector2(GoalViewModel goalViewModel, int aT) {
        this.viewModel = goalViewModel;
        this.actionType=aT;
    }

    @Override
    public Object emit(Object o, kotlin.coroutines.Continuation continuation) {
        final DataState state = (DataState) o;
        if (state instanceof DataState.Success) {
            final GetAllBookGoalsResponse getAllBookGoalsResponse =
                    (GetAllBookGoalsResponse)((DataState.Success<?>) state).getData();

            // Goals of other years are sorted; the current year's goal goes first
            final ArrayList<GetAllBookGoalsResponse.Item> goalList = new ArrayList<>();
            ArrayList responseItems = getAllBookGoalsResponse.getResult();
            // A null or empty result skips the rebuild, so an empty goal list is dispatched and
            // the year list is still built.
            if ((responseItems != null ? responseItems.size() : 0) > 0) {
                // Placeholder that stays unless an item of this year turns up; the target-year
                // check before insertion only lets it in when its target year is not null.
                GetAllBookGoalsResponse.Item currentYearItem =
                        new GetAllBookGoalsResponse.Item(null, null, null, null, null, 511);
                Iterable items = getAllBookGoalsResponse.getResult();
                if (items != null) {
                    for (GetAllBookGoalsResponse.Item item : (Iterable<GetAllBookGoalsResponse.Item>) items) {
                        Integer targetYear = item.getTargetYear();
                        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
                        // Items with no year or another year are copied into goalList; for years
                        // Y-1, Y and Y+1 with Y as the current year, Y-1 and Y+1 go here.
                        if (targetYear == null || targetYear.intValue() != thisYear) {
                            goalList.add(new GetAllBookGoalsResponse.Item(item.getId(), item.getTargetYear(),
                                    item.getReadBookGoalCount(), item.getReadedBookCount(),
                                    item.getCompletePercent(), 464));
                            continue;
                        }
                        // If several items carry this year, each overwrites the previous one, so
                        // only the last is kept and the others are dropped.
                        currentYearItem = new GetAllBookGoalsResponse.Item(item.getId(), item.getTargetYear(),
                                item.getReadBookGoalCount(), item.getReadedBookCount(),
                                item.getCompletePercent(), 464);
                    }
                }
                if (goalList.size() > 1) {
                    util.ListComparator goalComparator = new util.ListComparator(7);
                    if (goalList.size() > 1) {
                        Collections.sort(goalList, goalComparator);
                    }
                }
                if (currentYearItem.getTargetYear() != null) {
                    // It is inserted after sorting so the comparator never moves it; in the
                    // example above the list starts with Y, followed by Y-1 and Y+1 in comparator
                    // order.
                    goalList.add(0, currentYearItem);
                }
            }
            viewModel.dispatch(new GoalsLoadedReducer(viewModel,
                    goalList,
                    getAllBookGoalsResponse,
                    actionType));

            // Years from now to 20 years ahead that have no goal yet
            final List<String> yearList= new ArrayList<>();
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // The inclusive bounds give 21 candidate years, from this year to 20 years ahead.
            for (int i = currentYear; i <= currentYear + 20; i++) {
                List<?> selectedYears = ((GoalViewState) viewModel.getState()).selectedYears;
                // selectedYears holds the goals' years as text, so the year is looked up as text.
                boolean exists = selectedYears != null && selectedYears.contains(String.valueOf(i));
                if (!exists) {
                    yearList.add(String.valueOf(i));
                }
            }
            viewModel.dispatch((kotlin.jvm.functions.Function1) new DispatchingLambda(viewModel, 8, yearList));
        }else if(state instanceof DataState.Error){
            viewModel.dispatch(new GoalLoadErrorReducer(viewModel, state));
        } else {
            viewModel.dispatch(new GoalLoadingReducer(viewModel, 5));
        }
        return kotlin.Unit.INSTANCE;
    }
}
