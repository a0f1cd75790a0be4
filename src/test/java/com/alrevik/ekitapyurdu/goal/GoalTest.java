/*
 * Runs the reading-goal screen end to end. A logged-in user opens it from settings, fails
 * validation twice, creates a goal, edits it, adds a second goal for another year and deletes
 * both. After each change the test reads the server's whole state through the stub/state endpoint
 * and checks the stored goal, so screen and server are shown to agree. The form is driven through
 * the GoalFragment binding directly. The year is chosen through the year field's item-click
 * listener, because setting its text alone selects nothing.
 */
package com.alrevik.ekitapyurdu.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import app.goal.ui.GoalViewHolder;
import app.ui.binding.GoalBinding;
import app.ui.binding.GoalEditBinding;
import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.settings.Screens;
import com.alrevik.ekitapyurdu.ui.main.goal.GoalFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reading goals from settings, against the server stand-in's goals. */
@RunWith(RobolectricTestRunner.class)
public class GoalTest {
    /** The stand-in's goals of mehmet (user 2). */
    private static JsonObject goalOfMehmet(ServerStandIn server) throws Exception {
        // Returns the first goal in the state with userId 2, or null when there is none; the
        // original goal stays first even after a second one is added.
        for (JsonElement g : JsonParser.parseString(Screens.get(server, "stub/state")).getAsJsonObject().getAsJsonArray("goals")) {
            if (g.getAsJsonObject().get("userId").getAsInt() == 2) return g.getAsJsonObject();
        }
        return null;
    }

    private static GoalEditBinding row(GoalBinding b) {
        return row(b, 0);
    }

    private static GoalEditBinding row(GoalBinding b, int at) {
        // The holder is null until its row is laid out, which is why callers wait for it first.
        return (GoalEditBinding) ((GoalViewHolder) b.recyclerView.findViewHolderForAdapterPosition(at)).binding;
    }

    @Test
    public void createEditAndDeleteAGoal() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("mehmet@example.com", "mehmet1234");
            Screens.settings(main).binding.layoutReadGoalContainer.performClick();
            AppStart.waitFor(() -> Screens.shown(main) instanceof GoalFragment);
            GoalFragment fragment = (GoalFragment) Screens.shown(main);
            GoalBinding b = fragment.binding;
            // The empty view shows while this user has no goals, the state the two deletes return
            // to at the end.
            assertTrue(AppStart.waitFor(() -> b.emptyView.getVisibility() == View.VISIBLE));

            b.addGoal.performClick();
            b.saveButton.performClick(); // no year, no count
            assertEquals("Lütfen tüm alanları doldurunuz.", ShadowToast.getTextOfLatestToast());
            // The first year the fragment offers; once a goal exists for it, the first offer
            // changes, which the second goal relies on.
            String year = fragment.goals.get(0);
            // A throwaway ListView only carries the year field's adapter to onItemClick, which
            // then acts as if item 0 of the drop-down was picked.
            ListView list = new ListView(main);
            list.setAdapter(b.yearInput.getAdapter());
            // Passing false keeps the field from filtering its drop-down while the text is set.
            b.yearInput.setText(year, false);
            b.yearInput.getOnItemClickListener().onItemClick(list, null, 0, 0);
            b.bookCountInput.setText("99999999999"); // digits only, but too many for a count
            b.saveButton.performClick();
            // Two toasts so far: the empty-form one and one for the count, which is all digits but
            // exceeds the int range of 2147483647; only the toast count is checked, not the text.
            assertEquals(2, ShadowToast.shownToastCount());
            b.bookCountInput.setText("7");
            b.saveButton.performClick();
            // The count text starts with the number and a space, so "7 " does not also match a
            // count such as 70.
            assertTrue(AppStart.waitFor(() -> b.recyclerView.findViewHolderForAdapterPosition(0) != null && row(b).goalCount.getText().toString().startsWith("7 ")));
            assertEquals(year, row(b).year.getText().toString());
            assertEquals(7, goalOfMehmet(server).get("readBookGoalCount").getAsInt());

            row(b).more.performClick();
            // Edit fills the form with the saved values, which is why the count field reads 7.
            row(b).editGoal.performClick();
            assertEquals(View.VISIBLE, b.formContainer.getVisibility());
            assertEquals("7", b.bookCountInput.getText().toString());
            b.bookCountInput.setText("9");
            b.saveButton.performClick();
            assertTrue(AppStart.waitFor(() -> row(b).goalCount.getText().toString().startsWith("9 ")));
            assertEquals(9, goalOfMehmet(server).get("readBookGoalCount").getAsInt());

            // Update opened and closed with X, then "Hedef ekle" for the next year: a new goal (second row), the first one kept.
            row(b).more.performClick();
            row(b).editGoal.performClick();
            // Closing with X leaves edit mode, so the next save creates a goal instead of updating
            // the first one.
            b.closeDialog.performClick();
            b.addGoal.performClick();
            String next = fragment.goals.get(0);
            list.setAdapter(b.yearInput.getAdapter());
            b.yearInput.setText(next, false);
            b.yearInput.getOnItemClickListener().onItemClick(list, null, 0, 0);
            b.bookCountInput.setText("3");
            b.saveButton.performClick();
            assertTrue(AppStart.waitFor(() -> b.recyclerView.findViewHolderForAdapterPosition(1) != null && row(b, 1).goalCount.getText().toString().startsWith("3 ")));
            assertEquals("Hedef eklendi", ShadowToast.getTextOfLatestToast());
            assertEquals(next, row(b, 1).year.getText().toString());
            // Still 9: goalOfMehmet returns the first goal, which adding the new goal left
            // untouched.
            assertEquals(9, goalOfMehmet(server).get("readBookGoalCount").getAsInt());
            row(b, 1).more.performClick();
            // Delete asks for confirmation; the dialog's positive button, clicked next, is what
            // removes the row.
            row(b, 1).deleteGoal.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(AppStart.waitFor(() -> b.recyclerView.getAdapter().getItemCount() == 1));

            row(b).more.performClick();
            row(b).deleteGoal.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(AppStart.waitFor(() -> b.emptyView.getVisibility() == View.VISIBLE));
            // The deleted goal stays in the server's state with isDeleted set, rather than being
            // removed from it.
            assertTrue(goalOfMehmet(server).get("isDeleted").getAsBoolean());
        }
    }
}
