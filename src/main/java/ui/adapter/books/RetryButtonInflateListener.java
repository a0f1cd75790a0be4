/*
 * Wires the retry button of an inflated ViewStub layout to the click listener of the screen it
 * belongs to. The type given at construction chooses both the listener class and the cast applied
 * to the stored fragment, so type and fragment must agree; type 2, for example, needs a
 * FinishedFragment. Each branch finds btn_retry_load in the inflated view and sets its listener
 * there.
 */
package ui.adapter.books;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import bookshelf.FavoritesRetryListener;
import bookshelf.FinishedRetryListener;
import bookshelf.StartedRetryListener;

import app.click.ActionClickListener;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ui.main.book_contents.BookContentsFragment;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FavoritesFragment;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FinishedFragment;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.StartedFragment;
import com.alrevik.ekitapyurdu.ui.main.contents.bookmark.MainBookmarksFragment;
import com.alrevik.ekitapyurdu.ui.main.contents.highlight.MainHighlightsFragment;
import com.alrevik.ekitapyurdu.ui.main.contents.note.MainNotesFragment;
import com.alrevik.ekitapyurdu.ui.main.contents.whole.SyviDorFragment;
import com.alrevik.ekitapyurdu.ui.main.custom_list.CustomListsFragment;

public final class RetryButtonInflateListener implements ViewStub.OnInflateListener {

    /**
     * Values 0 to 7 each pick one fragment class; any other value falls to the default branch,
     * which expects a CustomListsFragment.
     */
    public final int type;
    public final Fragment fragment;

    public RetryButtonInflateListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        // The inflated layout must contain btn_retry_load; otherwise findViewById returns null and
        // the setOnClickListener call throws NullPointerException.
        switch (this.type) {
            // ActionClickListener takes a number first (1 here, 12 to 16 in the later branches)
            // and then the fragment, so one class serves several screens.
            case 0:
                ((Button) view.findViewById(R.id.btn_retry_load)).setOnClickListener(new ActionClickListener(1, (BookContentsFragment) this.fragment));
                return;
            // The bookshelf listeners take the fragment first and the constant 1 second, the
            // reverse of the ActionClickListener argument order.
            case 1:
                ((Button) view.findViewById(R.id.btn_retry_load)).setOnClickListener(new FavoritesRetryListener((FavoritesFragment) this.fragment, 1));
                return;
            case 2:
                ((Button) view.findViewById(R.id.btn_retry_load)).setOnClickListener(new FinishedRetryListener((FinishedFragment) this.fragment, 1));
                return;
            case 3:
                ((Button) view.findViewById(R.id.btn_retry_load)).setOnClickListener(new StartedRetryListener((StartedFragment) this.fragment, 1));
                return;
            case 4:
                ((Button) view.findViewById(R.id.btn_retry_load)).setOnClickListener(new ActionClickListener(12, (MainBookmarksFragment) this.fragment));
                return;
            case 5:
                ((Button) view.findViewById(R.id.btn_retry_load)).setOnClickListener(new ActionClickListener(13, (MainHighlightsFragment) this.fragment));
                return;
            case 6:
                ((Button) view.findViewById(R.id.btn_retry_load)).setOnClickListener(new ActionClickListener(14, (MainNotesFragment) this.fragment));
                return;
            case 7:
                ((Button) view.findViewById(R.id.btn_retry_load)).setOnClickListener(new ActionClickListener(15, (SyviDorFragment) this.fragment));
                return;
            // A fragment of the wrong class fails with ClassCastException here, when the stub
            // inflates, and not when the listener is built.
            default:
                ((Button) view.findViewById(R.id.btn_retry_load)).setOnClickListener(new ActionClickListener(16, (CustomListsFragment) this.fragment));
                return;
        }
    }
}
