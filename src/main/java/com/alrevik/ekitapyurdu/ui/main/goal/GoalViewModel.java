/*
 * Keeps a GoalViewState that starts empty and hands each action code, together with this model, to
 * a new GoalObserveCoroutine in the view-model scope; building the model requests action 4 at
 * once.
 */
package com.alrevik.ekitapyurdu.ui.main.goal;

import analytics.AnalyticsSupplier;
import androidx.lifecycle.ViewModelKt;

import base.BaseViewModel;

import app.goal.GoalObserveCoroutine;
import app.goal.GoalViewState;

import yc.i_2;

public final class GoalViewModel extends BaseViewModel<GoalViewState> {
    public final AnalyticsSupplier repository;

    public GoalViewModel(AnalyticsSupplier analyticsSupplier) {
        this.repository = analyticsSupplier;
        // repository is assigned first, so it is already set when this model is handed to the
        // coroutine.
        performAction(4);
    }

    @Override
    public final GoalViewState createInitialState() {
        return new GoalViewState(false, null, null, 0, null, null);
    }

    public final void performAction(final int type) {
        io.sentry.util.thread.a_2.m("actionType", type);
        i_2.G(ViewModelKt.getViewModelScope(this), null, 0, new GoalObserveCoroutine(this, type, null), 3);
    }
}
