/*
 * Supplies the four tabs of a contents pager: the whole list, highlights, notes and bookmarks. Two
 * constructors build it. One is hosted by a fragment and takes the main-screen pages; the other is
 * hosted by an activity and takes the reader's saved-item pages, and mode records which was used.
 * createFragment returns the page instances given at construction rather than making new ones.
 */
package app.contents;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alrevik.ekitapyurdu.ui.main.contents.bookmark.MainBookmarksFragment;
import com.alrevik.ekitapyurdu.ui.main.contents.highlight.MainHighlightsFragment;
import com.alrevik.ekitapyurdu.ui.main.contents.note.MainNotesFragment;
import com.alrevik.ekitapyurdu.ui.main.contents.whole.SyviDorFragment;
import com.alrevik.ekitapyurdu.ui.reader.saved.bookmark.BookmarksFragment;
import com.alrevik.ekitapyurdu.ui.reader.saved.highlight.DrawerHighlightsFragment;
import com.alrevik.ekitapyurdu.ui.reader.saved.notes.NotesFragment;
import com.alrevik.ekitapyurdu.ui.reader.saved.whole.WholeFragment;

public final class ContentsPagerAdapter extends FragmentStateAdapter {
    /**
     * 0 for the fragment-hosted constructor and 1 for the activity-hosted one; both branches of
     * createFragment map positions the same way.
     */
    public final int mode;
    public final Fragment wholeFragment;
    public final Fragment highlightsFragment;
    public final Fragment notesFragment;
    public final Fragment bookmarksFragment;

    public ContentsPagerAdapter(Fragment fragment, SyviDorFragment syviDorFragment, MainHighlightsFragment mainHighlightsFragment, MainNotesFragment mainNotesFragment, MainBookmarksFragment mainBookmarksFragment) {
        // The host fragment's lifecycle and child fragment manager own the pages.
        super(fragment);
        this.mode = 0;
        this.wholeFragment = syviDorFragment;
        this.highlightsFragment = mainHighlightsFragment;
        this.notesFragment = mainNotesFragment;
        this.bookmarksFragment = mainBookmarksFragment;
    }

    @Override
    public final int getItemCount() {
        // Fixed at four pages, so ViewPager2 only asks for positions 0 to 3.
        return 4;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Position 0 gives the whole page, 1 highlights, 2 notes and 3 bookmarks; any other
        // position falls back to the whole page.
        if (this.mode == 0) {
            if (position == 0) {
                return this.wholeFragment;
            }
            if (position == 1) {
                return this.highlightsFragment;
            }
            if (position == 2) {
                return this.notesFragment;
            }
            if (position != 3) {
                return this.wholeFragment;
            }
            return this.bookmarksFragment;
        } else if (position == 0) {
            return this.wholeFragment;
        } else {
            if (position == 1) {
                return this.highlightsFragment;
            }
            if (position == 2) {
                return this.notesFragment;
            }
            if (position != 3) {
                return this.wholeFragment;
            }
            return this.bookmarksFragment;
        }
    }

    public ContentsPagerAdapter(FragmentActivity activity, WholeFragment wholeFragment, DrawerHighlightsFragment drawerHighlightsFragment, NotesFragment notesFragment, BookmarksFragment bookmarksFragment) {
        super(activity);
        // Reader variant, whose page instances come from the reader's saved-item screens.
        this.mode = 1;
        this.wholeFragment = wholeFragment;
        this.highlightsFragment = drawerHighlightsFragment;
        this.notesFragment = notesFragment;
        this.bookmarksFragment = bookmarksFragment;
    }
}
