/*
 * Turns each DataState emitted by a goal request flow into a view-model update, with kind picking
 * which of three requests it serves. Success calls performAction with that kind's code. Error
 * passes the state to that kind's error reducer. Any other state installs a GoalLoadingReducer
 * with that kind's loading code. emit forwards every value to handleState and returns Unit, so
 * collection never suspends here.
 */
package app.goal;

import com.alrevik.ekitapyurdu.data.dao.DataState;
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class GoalDataStateCollector implements FlowCollector<DataState> {
    public final int kind;
    public final GoalViewModel viewModel;

    public GoalDataStateCollector(GoalViewModel viewModel, int id) {
        // id becomes kind: 0, 1, or any other value, which selects the branch in handleState.
        this.kind = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(DataState dataState, Continuation continuation) {
        // Every case calls handleState, so the outcome depends only on the kind switch inside it.
        switch (this.kind) {
            case 0:
                handleState(dataState);
                break;
            case 1:
                handleState(dataState);
                break;
            default:
                handleState(dataState);
                break;
        }
        return Unit.INSTANCE;
    }

    public final Object handleState(DataState dataState) {
        switch (this.kind) {
            // Kind 0: success triggers action 1, errors go to GoalErrorStateReducer, and any other
            // state uses loading code 1.
            case 0:
                if (dataState instanceof DataState.Success) {
                    this.viewModel.performAction(1);
                } else {
                    GoalViewModel viewModel = this.viewModel;
                    if (dataState instanceof DataState.Error) {
                        viewModel.reduceState(new GoalErrorStateReducer(viewModel, dataState));
                    } else {
                        viewModel.reduceState(new GoalLoadingReducer(viewModel, 1));
                    }
                }
                return Unit.INSTANCE;
            // Kind 1: success triggers action 3, errors go to GoalErrorStateReducerOne, and any
            // other state uses loading code 3.
            case 1:
                if (dataState instanceof DataState.Success) {
                    this.viewModel.performAction(3);
                } else {
                    GoalViewModel viewModel2 = this.viewModel;
                    if (dataState instanceof DataState.Error) {
                        viewModel2.reduceState(new GoalErrorStateReducerOne(viewModel2, dataState));
                    } else {
                        viewModel2.reduceState(new GoalLoadingReducer(viewModel2, 3));
                    }
                }
                return Unit.INSTANCE;
            // Any other kind: success triggers action 2, errors go to GoalFetchErrorReducer, and
            // any other state uses loading code 7; unlike the other two kinds, its action and
            // loading codes differ.
            default:
                if (dataState instanceof DataState.Success) {
                    this.viewModel.performAction(2);
                } else {
                    GoalViewModel viewModel3 = this.viewModel;
                    if (dataState instanceof DataState.Error) {
                        viewModel3.reduceState(new GoalFetchErrorReducer(viewModel3, dataState));
                    } else {
                        viewModel3.reduceState(new GoalLoadingReducer(viewModel3, 7));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
