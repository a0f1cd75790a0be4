/*
 * Drives one book's contents screen, opened from settings, in a single logged-in session, and
 * checks each change both on screen and in the server's stored state. The rows helper reads what a
 * tab's list shows, skipping collapsed rows. The stored helper fetches stub/state and picks one
 * record by id. The options helper opens a row's options dialog and taps one entry. The steps
 * depend on each other: the highlight edited in the highlights tab is the one counted and deleted
 * in the notes tab, so their order matters.
 */
package com.alrevik.ekitapyurdu.contents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.ui.main.contents.MainContentsFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Settings → my book contents → a book's highlights, notes and bookmarks; filter, search, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class BookContentsTest {
    /** The highlight texts of the rows on show in a tab's list (a deleted or filtered-out row is collapsed). */
    private static List<String> rows(Activity main, int recyclerId) {
        // findViewById gives null until the tab's layout exists, and a hidden list is treated as
        // empty, so a caller waiting on the result gets an empty list instead of an exception.
        RecyclerView list = main.findViewById(recyclerId);
        List<String> shown = new ArrayList<>();
        for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only attached children are read, in layout order, and a width of 0 marks a collapsed
            // row; for example, after the first note is deleted the list still has two children
            // but yields only the second text.
            if (row.getLayoutParams().width != 0) shown.add(((TextView) row.findViewById(R.id.drawer_highlight_text)).getText().toString());
        }
        return shown;
    }

    private static JsonObject stored(ServerStandIn server, String kind, int id) throws Exception {
        // Each call opens a new request to stub/state, so the values reflect whatever the app has
        // sent by the time of the call.
        String state = new String(new URL(server.baseUrl + "stub/state").openStream().readAllBytes(), StandardCharsets.UTF_8);
        // kind names a top-level array of the state, such as highlights or bookmarks. The first
        // record with a matching id is returned, and no match fails the test with an
        // AssertionError instead of returning null.
        for (var h : JsonParser.parseString(state).getAsJsonObject().getAsJsonArray(kind)) {
            if (h.getAsJsonObject().get("id").getAsInt() == id) return h.getAsJsonObject();
        }
        throw new AssertionError("none: " + kind + " " + id);
    }

    private static void options(Activity main, int recyclerId, int itemId) throws Exception {
        RecyclerView list = main.findViewById(recyclerId);
        // This always acts on adapter position 0, so the target row must be first in the list. The
        // click goes to the row's drawer_highlight_note view, which opens the dialog read next
        // through ShadowDialog.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.drawer_highlight_note).performClick();
        AppStart.waitFor(() -> true);
        // getLatestDialog must return the options dialog just opened, and itemId picks its entry,
        // such as edit or delete.
        ShadowDialog.getLatestDialog().findViewById(itemId).performClick();
        AppStart.waitFor(() -> true);
    }

    @Test
    public void aBooksContentsAreFilteredEditedAndDeleted() throws Exception {
        // try-with-resources closes the server when the test ends, even when an assertion fails.
        try (ServerStandIn server = new ServerStandIn()) {
            Activity main = AppStart.startLoggedIn("ayse@example.com", "ayse1234");
            main.findViewById(R.id.settings_nav_graph).performClick();
            // The settings page loads asynchronously, so its contents entry is clicked only once
            // the view exists.
            AppStart.waitFor(() -> main.findViewById(R.id.layout_contents_container) != null);
            main.findViewById(R.id.layout_contents_container).performClick();
            // This waits until the first book row is bound, not just until the list exists,
            // because the click below needs a view holder at position 0.
            assertTrue(AppStart.waitFor(() -> main.findViewById(R.id.recycler_book_contents) != null
                    && ((RecyclerView) main.findViewById(R.id.recycler_book_contents)).findViewHolderForAdapterPosition(0) != null));
            ((RecyclerView) main.findViewById(R.id.recycler_book_contents)).findViewHolderForAdapterPosition(0).itemView.performClick();

            String first = "Liman o sabah her zamankinden sessizdi.", second = "Bazı kapılar yalnızca içeriden açılır.";
            // The order matters to later steps: the first row is the plain highlight, and the
            // second is already a note.
            assertTrue(AppStart.waitFor(() -> rows(main, R.id.recycler_view_main_whole).equals(List.of(first, second))));
            assertEquals("Sessiz Liman", com.alrevik.ekitapyurdu.explore.Steps.title(main));
            // The colour filter: yellow (2) keeps the second highlight only; then all colours again.
            MainContentsFragment contents = (MainContentsFragment) ((androidx.fragment.app.FragmentActivity) main)
                    .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
            // The popup is reached through the fragment's colorPopup field because a popup
            // window's content isn't part of the activity's view tree.
            main.findViewById(R.id.image_colors_main_contents).performClick();
            contents.colorPopup.getContentView().findViewById(R.id.image_color_yellow).performClick();
            assertTrue(AppStart.waitFor(() -> rows(main, R.id.recycler_view_main_whole).equals(List.of(second))));
            contents.colorPopup.getContentView().findViewById(R.id.image_color_all).performClick();
            // The search box narrows by text.
            ((SearchView) main.findViewById(R.id.search_view_main_contents)).setQuery("Liman", true);
            // setQuery with submit true filters at once, and only the first text contains the
            // query. Clearing it afterwards restores both rows for the tab checks below.
            assertTrue(AppStart.waitFor(() -> rows(main, R.id.recycler_view_main_whole).equals(List.of(first))));
            ((SearchView) main.findViewById(R.id.search_view_main_contents)).setQuery("", true);

            // Highlights tab: the plain highlight gets a note and turns red in the add-note sheet (its note was empty).
            ((TabLayout) main.findViewById(R.id.tab_layout_main_contents)).getTabAt(1).select();
            // Tab 1 lists only plain highlights, so the second row, already a note, is absent.
            assertTrue(AppStart.waitFor(() -> rows(main, R.id.recycler_view_main_highlight).equals(List.of(first))));
            options(main, R.id.recycler_view_main_highlight, R.id.text_view_options_highlight_edit);
            Dialog sheet = ShadowDialog.getLatestDialog();
            // The delete-note button is hidden because this highlight has no note yet.
            assertEquals(View.GONE, sheet.findViewById(R.id.btn_delete_note).getVisibility());
            ((TextInputLayout) sheet.findViewById(R.id.edit_text_note)).getEditText().setText("Yeni not");
            sheet.findViewById(R.id.radio_button_note_color_red).performClick();
            sheet.findViewById(R.id.add_note_ok).performClick();
            // Now a note, it leaves the highlights tab.
            assertTrue(AppStart.waitFor(() -> rows(main, R.id.recycler_view_main_highlight).isEmpty()));
            // This is the same record that the notes tab deletes later, since it is still the
            // first row there.
            JsonObject edited = stored(server, "highlights", 1);
            // The red radio is stored as colour 3. List.of compares all three fields at once, so a
            // failure shows each of them.
            assertEquals(List.of("Yeni not", 3, true), List.of(edited.get("note").getAsString(), edited.get("color").getAsInt(), edited.get("isNote").getAsBoolean()));

            // Notes tab: both notes; the first deleted after the confirmation.
            ((TabLayout) main.findViewById(R.id.tab_layout_main_contents)).getTabAt(2).select();
            // After the edit both rows are notes, so the first text sits at position 0, and that
            // is the row options will act on.
            assertTrue(AppStart.waitFor(() -> rows(main, R.id.recycler_view_main_notes).equals(List.of(first, second))));
            options(main, R.id.recycler_view_main_notes, R.id.text_view_options_highlight_delete);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The positive button confirms the deletion, and the deleted row collapses, leaving
            // only the second text.
            assertTrue(AppStart.waitFor(() -> rows(main, R.id.recycler_view_main_notes).equals(List.of(second))));
            // The record stays in the server state with isDeleted true, which is why stored can
            // still find it.
            assertTrue(stored(server, "highlights", 1).get("isDeleted").getAsBoolean());

            // Bookmarks tab: a long press deletes one after the confirmation.
            ((TabLayout) main.findViewById(R.id.tab_layout_main_contents)).getTabAt(3).select();
            // Attached children are counted here instead of using rows, because bookmark rows are
            // read through their chapter-title view.
            assertTrue(AppStart.waitFor(() -> main.findViewById(R.id.recycler_view_main_bookmark) != null
                    && ((RecyclerView) main.findViewById(R.id.recycler_view_main_bookmark)).getChildCount() == 2));
            RecyclerView bookmarks = main.findViewById(R.id.recycler_view_main_bookmark);
            assertEquals("Birinci Bölüm", ((TextView) bookmarks.getChildAt(0).findViewById(R.id.text_drawer_bookmark_chapter_title)).getText().toString());
            // For bookmarks, a long press opens the delete confirmation instead of an options
            // dialog.
            bookmarks.getChildAt(0).performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The deleted bookmark stays a child but collapses to width 0, so the wait checks its
            // width instead of the child count.
            assertTrue(AppStart.waitFor(() -> bookmarks.getChildAt(0).getLayoutParams().width == 0));
            assertTrue(stored(server, "bookmarks", 1).get("isDeleted").getAsBoolean());
        }
    }
}
