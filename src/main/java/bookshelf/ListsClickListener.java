/*
 * Click handler for ListsFragment with two actions picked by kind: kind 0 opens the add-list
 * dialog, and any other kind starts EntryActivity from the fragment's activity.
 */
package bookshelf;

import android.content.Intent;
import android.view.View;

import com.alrevik.ekitapyurdu.ui.entry.EntryActivity;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment;

public final class ListsClickListener implements View.OnClickListener {
    public final int kind;
    public final ListsFragment fragment;

    public ListsClickListener(ListsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ListsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    int type = ListsFragment.TYPE;
                    yc.i_2.p("this$0", fragment);
                    // No list item is passed here. For the save button in PopupActionListener kind
                    // 0, a null item leads to CreateListAction rather than a rename.
                    fragment.showAddListDialog(null);
                    return;
                }
            default:
                {
                    int type = ListsFragment.TYPE;
                    yc.i_2.p("this$0", fragment);
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached.
                    fragment.startActivity(new Intent(fragment.requireActivity(), EntryActivity.class));
                    return;
                }
        }
    }
}
