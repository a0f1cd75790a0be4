/*
 * Click handler for two buttons of FinishedFragment, chosen by kind: kind 0 starts EntryActivity
 * from the fragment's activity, and any other kind asks the fragment's book list adapter to retry.
 */
package bookshelf;

import android.content.Intent;
import android.view.View;

import com.alrevik.ekitapyurdu.ui.entry.EntryActivity;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.FinishedFragment;

import app.bookshelf.BookListAdapter;

public final class FinishedRetryListener implements View.OnClickListener {
    public final int kind;
    public final FinishedFragment fragment;

    public FinishedRetryListener(FinishedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FinishedFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    int type = FinishedFragment.TYPE;
                    yc.i_2.p("this$0", fragment);
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so this branch only works while it is attached.
                    fragment.startActivity(new Intent(fragment.requireActivity(), EntryActivity.class));
                    return;
                }
            default:
                {
                    int type = FinishedFragment.TYPE;
                    yc.i_2.p("this$0", fragment);
                    // If the adapter field is still null, the click does nothing.
                    BookListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.retry();
                    }
                    return;
                }
        }
    }
}
