/*
 * Applies each emitted GoalViewState to the goal fragment's screen. A present goals response
 * either fills the list, by storing the result on the fragment and submitting a copy to the goal
 * adapter, or shows the empty-state texts. A present year list rebuilds the year dropdown. After
 * that, the progress overlay follows isLoading, and an actionType of 1, 2 or 3 shows a short
 * create, edit or delete success toast. A field left null in the state leaves its part of the
 * screen unchanged, and the fragment's binding must be non-null throughout.
 */
package app.goal;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ui.main.goal.GoalFragment;

import java.util.ArrayList;

import app.ui.binding.GoalBinding;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.collections.CollectionsKt;
import yc.Intrinsics;

import kotlin.Unit;

public final class GoalStateCollector implements FlowCollector<GoalViewState> {
    public final GoalFragment fragment;

    public GoalStateCollector(GoalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(GoalViewState goalViewState, Continuation $completion) {
        Object value = goalViewState;
        // A null goalsResponse skips the list section entirely; a non-null one whose result is
        // null or empty counts as having no goals.
        if (((GoalViewState) value).goalsResponse != null) {
            GoalBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            ArrayList result = ((GoalViewState) value).goalsResponse.getResult();
            if ((result != null ? result.size() : 0) > 0) {
                binding.emptyView.setVisibility(8);
                ArrayList result2 = ((GoalViewState) value).goalsResponse.getResult();
                // yearItems is replaced only by a non-null result.
                if (result2 != null) {
                    this.fragment.yearItems = result2;
                }
                this.fragment.refreshGoalList();
                RecyclerView reccyclerView = binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue("recylerView", reccyclerView);
                GoalItemsAdapter goalAdapter = this.fragment.goalAdapter;
                // goalAdapter must be set before the first state with goals arrives; otherwise
                // this throws an uninitialized-property exception.
                if (goalAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transferItems");
                    throw null;
                }
                reccyclerView.setHasFixedSize(true);
                // The recycler view is reconfigured on every non-empty emission, each time with a
                // new LinearLayoutManager.
                reccyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.requireContext()));
                reccyclerView.setAdapter(goalAdapter);
                ListAdapter adapter = this.fragment.goalAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transferItems");
                    throw null;
                }
                // A mutable copy is submitted, so later changes to yearItems do not alter the list
                // the adapter is diffing.
                adapter.submitList(CollectionsKt.toMutableList(this.fragment.yearItems));
            } else {
                binding.headerText.setText(this.fragment.requireContext().getResources().getString(R.string.no_goal_header));
                binding.descriptionText.setText(this.fragment.requireContext().getResources().getString(R.string.no_goal_description));
                // 0 is View.VISIBLE, which shows the empty state.
                binding.emptyView.setVisibility(0);
            }
        }
        if (goalViewState.yearList != null) {
            GoalBinding binding2 = this.fragment.binding;
            Intrinsics.checkNotNull(binding2);
            // The fragment keeps the year list so that the add form can rebuild its dropdown from
            // fragment.goals later.
            this.fragment.goals = goalViewState.yearList;
            this.fragment.typeAdapter = new ArrayAdapter<>(this.fragment.requireContext(), android.R.layout.simple_selectable_list_item, this.fragment.goals);
            binding2.yearInput.setAdapter(this.fragment.typeAdapter);
        }
        if (goalViewState.selectedYears != null) {
            Intrinsics.checkNotNull(this.fragment.binding);
            ArrayList list = (ArrayList) goalViewState.selectedYears;
        }
        GoalBinding binding3 = this.fragment.binding;
        Intrinsics.checkNotNull(binding3);
        View progressContainer = binding3.progressContainer;
        Intrinsics.checkNotNullExpressionValue("progressContainer", progressContainer);
        // 0 shows the progress overlay and 8 hides it.
        progressContainer.setVisibility(goalViewState.isLoading ? 0 : 8);
        // An actionType of 0, or any value outside 1 to 3, shows nothing; the toasts use duration
        // 0, which is Toast.LENGTH_SHORT.
        switch (goalViewState.actionType) {
            case 0:
                break;
            case 1:
                Context requireContext = this.fragment.requireContext();
                Context requireContext2 = this.fragment.requireContext();
                Toast.makeText(requireContext, requireContext2.getResources().getString(R.string.goal_create_succeded), 0).show();
                break;
            case 2:
                Context requireContext3 = this.fragment.requireContext();
                Context requireContext4 = this.fragment.requireContext();
                Toast.makeText(requireContext3, requireContext4.getResources().getString(R.string.goal_edit_succeded), 0).show();
                break;
            case 3:
                Context requireContext5 = this.fragment.requireContext();
                Context requireContext6 = this.fragment.requireContext();
                Toast.makeText(requireContext5, requireContext6.getResources().getString(R.string.goal_delete_succeded), 0).show();
                break;
        }
        return Unit.INSTANCE;
    }
}
