/*
 * Routes in-app broadcasts by kind. Only kind 6 acts: on the saved-items sheet's refresh message,
 * it has the sheet's view model rebuild its three lists.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrevik.ekitapyurdu.ui.reader.saved.SavedComponentFragment;

import reader.tasks.ReaderViewModel;

/**
 * The reader's in-app broadcasts, by kind. Kind 6: the saved-items sheet hears its pages'
 * "sendInternalBroadcast" (an item of the book changed) and has its view model load the whole,
 * notes and bookmarks lists again.
 */
public final class ReaderBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public ReaderBroadcastReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant comes first, so a missing extra (null) simply does not match.
        if (this.kind == 6 && "sendInternalBroadcast".equals(intent.getStringExtra("test"))) {
            // For kind 6 the owner must be a SavedComponentFragment, or the cast throws.
            ReaderViewModel viewModel = ((SavedComponentFragment) this.owner).viewModel;
            // A fragment whose view model is not set yet is skipped.
            if (viewModel != null) {
                viewModel.setupContent();
                viewModel.setupAnnotations();
                viewModel.setupProgress();
            }
        }
    }
}
