/*
 * Holds the goal screen's views as public final fields, passed in already found. No lookup or null
 * check happens, and one form view is exposed under two names.
 */
package app.ui.binding;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alrevik.ekitapyurdu.R;

/**
 * Binding of fragment_goal (GoalFragment binds it in onViewCreated): the goal list, its empty and
 * progress views, and the add/update form (formContainer) with its year picker and count.
 */
public final class GoalBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView addGoal;
    public final TextView bookCountLabel;
    public final ImageView closeDialog;
    public final LinearLayout formContainer;
    public final TextView formTitle;
    /**
     * bookCountInput holds free text; any number parsing happens in the caller.
     */
    public final EditText bookCountInput;
    public final TextView targetYearLabel;
    public final LinearLayout emptyView;
    public final TextView headerText;
    public final TextView descriptionText;
    public final LinearLayout progressContainer;
    public final RecyclerView recyclerView;
    public final TextView saveButton;
    /**
     * yearInput is an AutoCompleteTextView, so its year choices come from an adapter the caller
     * sets.
     */
    public final AutoCompleteTextView yearInput;
    /** The form again (the one view item edits show, ItemClickListener kind 6): the update form opens. */
    public final android.view.View deleteButton;

    /**
     * The arguments are positional and seven of them are TextViews, so two swapped ones still
     * compile and bind the wrong views.
     */
    public GoalBinding(ConstraintLayout root, TextView addGoal, TextView bookCountLabel, ImageView closeDialog,
            LinearLayout formContainer, TextView formTitle, EditText bookCountInput, TextView targetYearLabel,
            LinearLayout emptyView, TextView headerText, TextView descriptionText, LinearLayout progressContainer,
            RecyclerView recyclerView, TextView saveButton, AutoCompleteTextView yearInput) {
        this.root = root;
        this.addGoal = addGoal;
        this.bookCountLabel = bookCountLabel;
        this.closeDialog = closeDialog;
        this.formContainer = formContainer;
        this.formTitle = formTitle;
        this.bookCountInput = bookCountInput;
        this.targetYearLabel = targetYearLabel;
        this.emptyView = emptyView;
        this.headerText = headerText;
        this.descriptionText = descriptionText;
        this.progressContainer = progressContainer;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.yearInput = yearInput;
        // This is set from formContainer, so deleteButton and formContainer are one object: a
        // click listener set through either name replaces the other's, and hiding one hides both.
        this.deleteButton = formContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
