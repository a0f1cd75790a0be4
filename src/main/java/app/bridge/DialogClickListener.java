/*
 * Handles a dialog button press for one of three screens, chosen by kind: kind 0 treats target as
 * the reader activity and builds a CheckAndEmitFlag task with its book id and true, kind 1 builds
 * a logout task for the settings screen, and any other kind builds the more-settings task. Each
 * task is built over the screen's view model and handed, with that view model's scope, to
 * yc.i_2.G. The target given to the constructor must match kind, or the cast in onClick throws
 * ClassCastException.
 */
package app.bridge;

import android.content.DialogInterface;
import androidx.lifecycle.ViewModelKt;

import app.datatasks.LogoutTask;
import app.datatasks.SettingsMoreTask;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.data.model.Book;
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment;
import com.alrevik.ekitapyurdu.ui.main.settings_more.SettingsMoreFragment;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsMoreViewModel;
import com.alrevik.ekitapyurdu.ui.main.viewmodel.SettingsViewModel;
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel;
import reader.tasks.CheckAndEmitFlag;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Any value other than 0 or 1 selects the more-settings branch.
     */
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The pressed button passed as argument is never read, so every button of the dialog does the
     * same thing.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int argument) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ReaderActivity activity = (ReaderActivity) target;
                // Set before the book check, so the flag is set even when no book is loaded.
                activity.isWorkManagerReady = true;
                Book book = activity.book;
                if (book != null) {
                    int bookId = book.getBookId();
                    ReaderActivityViewModel viewModel = activity.getViewModel();
                    yc.i_2.G(ViewModelKt.getViewModelScope(viewModel), null, 0, new CheckAndEmitFlag(viewModel, bookId, true, null), 3);
                }
                // Kind 0 cancels the dialog and the default case dismisses it, while kind 1 does
                // neither here.
                dialogInterface.cancel();
                return;
            }
            case 1: {
                SettingsFragment fragment = (SettingsFragment) target;
                SettingsViewModel viewModel = fragment.getViewModel();
                yc.i_2.G(ViewModelKt.getViewModelScope(viewModel), null, 0, new LogoutTask(viewModel, null), 3);
                return;
            }
            default: {
                SettingsMoreFragment fragment = (SettingsMoreFragment) target;
                SettingsMoreViewModel viewModel = fragment.getViewModel();
                yc.i_2.G(ViewModelKt.getViewModelScope(viewModel), null, 0, new SettingsMoreTask(viewModel, null), 3);
                dialogInterface.dismiss();
                return;
            }
        }
    }

}
