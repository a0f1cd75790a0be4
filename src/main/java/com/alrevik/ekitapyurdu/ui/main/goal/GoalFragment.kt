/*
 * Runs the reading goals screen. onViewCreated binds the constraint layout's list, empty-state,
 * progress and goal dialog views into a GoalBinding. It asks the view model to perform action 4,
 * creates the goal adapter with this fragment as its item listener, and keeps a reference to the
 * view model's state. It then starts collectGoalState in the view lifecycle scope. Listeners for
 * adding, closing, picking a year and saving are built from the binding and the fragment. The
 * public fields hold the screen's list, year and selection data, reachable by every helper that
 * receives the fragment.
 */
package com.alrevik.ekitapyurdu.ui.main.goal

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.goal.GoalItemListener
import app.goal.GoalFormClickListener
import app.goal.collectGoalState
import app.click.ActionClickListener
import kotlinx.coroutines.launch
import app.goal.GoalItemsAdapter
import app.goal.GoalViewState
import app.ui.binding.GoalBinding
import com.alrevik.ekitapyurdu.R
import com.alrevik.ekitapyurdu.data.model.goals.GetAllBookGoalsResponse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoalFragment : Hilt_GoalFragment(0), GoalItemListener {

    /**
     * This is a public field that stays null until something assigns an adapter.
     */
    @JvmField var typeAdapter: ArrayAdapter<String>? = null
    val viewModel by viewModels<GoalViewModel>()

    /**
     * Goal strings start as an empty list on each new fragment instance.
     */
    @JvmField var goals = arrayListOf<String>()
    @JvmField var goalAdapter: GoalItemsAdapter? = null

    /**
     * Year items start empty. selectedYear and selectedGoal start as null, and nothing in this
     * class sets them.
     */
    @JvmField var yearItems: ArrayList<GetAllBookGoalsResponse.Item> = ArrayList()
    @JvmField var selectedYear: Int? = null
    @JvmField var selectedGoal: GetAllBookGoalsResponse.Item? = null

    /**
     * This is a public field so the listeners and the state collector that receive the fragment
     * can reach the views. It is null before onViewCreated.
     */
    @JvmField var binding: GoalBinding? = null

    /**
     * Set in onViewCreated from viewModel.state, so it is null until the view exists.
     */
    @JvmField var state: GoalViewState? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each lookup below throws with the resource name if the layout lacks that id. The screen
        // therefore needs every one of these views.
        val addGoal = ViewBindings.findChildViewById<TextView>(view, R.id.addGoal)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.addGoal)
            )
        val bookCountPerYearDescription =
            ViewBindings.findChildViewById<TextView>(view, R.id.bookCountPerYearDescription)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.bookCountPerYearDescription)
                )
        val closeDialog = ViewBindings.findChildViewById<ImageView>(view, R.id.closeDialog)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.closeDialog)
            )
        val dialogBox = ViewBindings.findChildViewById<LinearLayout>(view, R.id.dialogBox)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.dialogBox)
            )
        val dialogTitle = ViewBindings.findChildViewById<TextView>(view, R.id.dialogTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.dialogTitle)
            )
        val goalCount = ViewBindings.findChildViewById<EditText>(view, R.id.goalCount)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.goalCount)
            )
        val goalYear = ViewBindings.findChildViewById<TextView>(view, R.id.goalTargetYearDescription)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.goalTargetYearDescription)
            )
        val noDataContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.noDataContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.noDataContainer)
            )
        val noDataHeader = ViewBindings.findChildViewById<TextView>(view, R.id.noDataHeader)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.noDataHeader)
            )
        val noDataText = ViewBindings.findChildViewById<TextView>(view, R.id.noDataText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.noDataText)
            )
        val progressContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.progressContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progressContainer)
            )
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recylerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recylerView)
            )
        val saveGoal = ViewBindings.findChildViewById<TextView>(view, R.id.saveGoal)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.saveGoal)
            )
        // This field is looked up under the text_feed_back_type id. The goal layout must therefore
        // hold an AutoCompleteTextView with that id.
        val goalTargetYear = ViewBindings.findChildViewById<AutoCompleteTextView>(view, R.id.text_feed_back_type)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_feed_back_type)
            )
        // The root must be a ConstraintLayout, and the arguments must follow GoalBinding's
        // constructor order.
        binding = GoalBinding(
            view as ConstraintLayout,
            addGoal,
            bookCountPerYearDescription,
            closeDialog,
            dialogBox,
            dialogTitle,
            goalCount,
            goalYear,
            noDataContainer,
            noDataHeader,
            noDataText,
            progressContainer,
            recycler,
            saveGoal,
            goalTargetYear
        )

        // The view model is asked to run action 4 before the adapter and the state collection are
        // set up.
        viewModel.performAction(4)

        goalAdapter = GoalItemsAdapter(this)
        // The state field is assigned before the collector launches, so it is already set when
        // collectGoalState starts with this fragment.
        state = viewModel.state


        // The collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed rather than when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch { collectGoalState(this@GoalFragment) }

        binding!!.addGoal.text = requireContext().resources.getString(R.string.add_goal)
        // The add and save buttons both use GoalFormClickListener, but they pass the binding and
        // the fragment in opposite orders.
        binding!!.addGoal.setOnClickListener(GoalFormClickListener(binding!!, this))

        // The close icon's listener gets action kind 21 and only the binding, not the fragment.
        binding!!.closeDialog.setOnClickListener(ActionClickListener(21, binding!!))

        // Picks from the year dropdown go to an item listener built with kind 0 and this fragment.
        binding!!.yearInput.onItemClickListener = app.goal.ItemClickListener(0, this)

        binding!!.saveButton.setOnClickListener(GoalFormClickListener(this, binding!!))
    }

    /** The list has new goals: the adapter redraws its rows. */
    fun refreshGoalList() {
        goalAdapter?.notifyDataSetChanged()
    }

    companion object {
        const val defaultIndex = 0
    }
}
