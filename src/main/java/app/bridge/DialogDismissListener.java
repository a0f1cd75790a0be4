/*
 * Dialog button listener whose constructor code decides how the dialog closes on any button click.
 * Codes 8 and 9 cancel the dialog. Every other code dismisses it, including codes outside 0 to 13.
 */
package app.bridge;

import android.content.DialogInterface;

import app.bookmarks.BookmarkConstants;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.ListsFragment;
import app.contents.BookmarkViewHolder;
import app.lists.ItemListFragmentHolder;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ui.main.MainActivity;
import com.alrevik.ekitapyurdu.ui.main.book_shelf.viewpager_ui.StartedFragment;
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment;
import com.alrevik.ekitapyurdu.ui.main.settings_more.SettingsMoreFragment;

/**
 * The only state is the final code, so one instance per code can be shared across dialogs.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; it selects the branch taken in onClick.
     */
    public final int buttonAction;

    public DialogDismissListener(int i) {
        this.buttonAction = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.buttonAction) {
            case 0:
                int i2 = ReaderActivity.initialMode;
                dialogInterface.dismiss();
                return;
            case 1:
                int i3 = ReaderActivity.initialMode;
                dialogInterface.dismiss();
                return;
            case 2:
                int i4 = MainActivity.initialTab;
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                int i5 = ListsFragment.TYPE;
                dialogInterface.dismiss();
                return;
            case 5:
                int i6 = StartedFragment.DEFAULT_ARG_VALUE;
                dialogInterface.dismiss();
                return;
            case 6:
                int i7 = BookmarkViewHolder.TYPE;
                dialogInterface.dismiss();
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            // Unlike dismiss, cancel first notifies any cancel listener set on the dialog and then
            // dismisses it, so code that uses 8 or 9 can react to the user backing out.
            case 8:
                dialogInterface.cancel();
                return;
            case 9:
                int i8 = SettingsFragment.DEFAULT_FLAG;
                dialogInterface.cancel();
                return;
            case 10:
                int i9 = SettingsMoreFragment.INITIAL_STATE;
                dialogInterface.dismiss();
                return;
            case 11:
                int i10 = BookmarkConstants.columnCount;
                dialogInterface.dismiss();
                return;
            case 12:
                int i11 = ItemListFragmentHolder.singleSpanCount;
                dialogInterface.dismiss();
                return;
            case 13:
                dialogInterface.dismiss();
                return;
            // Unknown codes fall back to a plain dismiss rather than failing.
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
