/*
 * Handles the two buttons of the goal form, with the constructor's parameter order fixing kind.
 * Kind 0 opens an empty add form: it rebuilds the year dropdown from the fragment's goals, sets
 * the form texts, shows the form and forgets any selected year or goal. Kind 1 saves: it checks
 * that a year is picked and a book count is typed, then builds a CreateBookGoalRequest from both
 * fields. It launches a create or an update task in the view model's scope, depending on whether
 * the fragment holds a selected goal.
 */
package app.goal;

import android.view.View;
import androidx.lifecycle.ViewModelKt;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.data.model.goals.CreateBookGoalRequest;
import com.alrevik.ekitapyurdu.data.model.goals.GetAllBookGoalsResponse;
import com.alrevik.ekitapyurdu.ui.main.goal.GoalFragment;
import com.alrevik.ekitapyurdu.ui.main.goal.GoalViewModel;

import app.ui.binding.GoalBinding;

import util.DimensionUtils;

import kotlin.text.StringsKt;

import yc.Intrinsics;

public final class GoalFormClickListener implements View.OnClickListener {
    public final int kind;
    public final GoalFragment fragment;
    public final GoalBinding binding;

    /**
     * Passing (binding, fragment) makes kind 0, the open-form action; the (fragment, binding)
     * order below makes kind 1, the save action.
     */
    public GoalFormClickListener(GoalBinding binding, GoalFragment fragment) {
        this.kind = 0;
        this.binding = binding;
        this.fragment = fragment;
    }

    public GoalFormClickListener(GoalFragment fragment, GoalBinding binding) {
        this.kind = 1;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        GoalBinding binding = this.binding;
        GoalFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = GoalFragment.defaultIndex;
                Intrinsics.checkNotNullParameter("$this_apply", binding);
                Intrinsics.checkNotNullParameter("this$0", fragment);
                binding.bookCountInput.setText("");
                // Builds a fresh adapter over fragment.goals, so the dropdown lists the current
                // year values each time the form opens.
                fragment.typeAdapter = new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_selectable_list_item, fragment.goals);
                fragment.goals.toString();
                binding.yearInput.setAdapter(fragment.typeAdapter);
                binding.formTitle.setText(fragment.requireContext().getResources().getString(R.string.add_goal));
                binding.targetYearLabel.setText(fragment.requireContext().getResources().getString(R.string.goal_target_year));
                binding.bookCountLabel.setText(fragment.requireContext().getResources().getString(R.string.goal_book_count_for_target_year));
                binding.saveButton.setText(fragment.requireContext().getResources().getString(R.string.save_goal));
                // 0 is View.VISIBLE, which shows the form.
                binding.formContainer.setVisibility(0);
                // Clearing selectedYear and the year text means a year must be picked again before
                // saving; with no selectedGoal, save creates.
                fragment.selectedYear = null;
                fragment.selectedGoal = null;
                binding.yearInput.setText("");
                return;
            default:
                int i3 = GoalFragment.defaultIndex;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                Intrinsics.checkNotNullParameter("$this_apply", binding);
                // No picked year, or a blank or whitespace-only count, shows the validation
                // message and leaves the form open with its contents.
                if (fragment.selectedYear == null || StringsKt.isBlank(binding.bookCountInput.getText().toString())) {
                    DimensionUtils.showMessage(fragment.requireContext(), "L\u00fctfen t\u00fcm alanlar\u0131 doldurunuz.");
                    return;
                }
                GoalViewState goalViewState = fragment.state;
                String.valueOf(goalViewState != null ? goalViewState.selectedYears : null);
                fragment.goals.toString();
                GetAllBookGoalsResponse.Item item = fragment.selectedGoal;
                // The inputs are read from fragment.binding, which must be non-null here;
                // checkNotNull throws otherwise.
                GoalBinding fragmentBinding = fragment.binding;
                Intrinsics.checkNotNull(fragmentBinding);
                EditText yearInput = fragmentBinding.yearInput;
                EditText bookCountInput = fragmentBinding.bookCountInput;
                try {
                    // No selected goal means create; a selected goal means update, and its id goes
                    // into the request.
                    if (item == null) {
                        GoalViewModel model = fragment.getViewModel();
                        // parseInt throws if either field is not a whole number; the blank check does
                        // not test format, so the catch below shows its message.
                        CreateBookGoalRequest request = new CreateBookGoalRequest(Integer.parseInt(yearInput.getText().toString()), Integer.parseInt(bookCountInput.getText().toString()), (String) null, 12);
                        Intrinsics.launch(ViewModelKt.getViewModelScope(model), null, 0, new CreateGoalTask(model, request, null), 3);
                    } else {
                        GoalViewModel model = fragment.getViewModel();
                        CreateBookGoalRequest request = new CreateBookGoalRequest(Integer.parseInt(yearInput.getText().toString()), Integer.parseInt(bookCountInput.getText().toString()), item.getId(), 4);
                        Intrinsics.launch(ViewModelKt.getViewModelScope(model), null, 0, new UpdateGoalTask(model, request, null), 3);
                    }
                } catch (NumberFormatException e) {
                    DimensionUtils.showMessage(fragment.requireContext(), "L\u00fctfen t\u00fcm alanlar\u0131 doldurunuz.");
                    return;
                }
                // This reset runs only after a task was launched; parse failures return above and
                // keep the typed values. selectedYear is left as it is.
                bookCountInput.setText("");
                fragment.selectedGoal = null;
                // 8 is View.GONE, which hides the form.
                fragmentBinding.formContainer.setVisibility(8);
                return;
        }
    }
}
