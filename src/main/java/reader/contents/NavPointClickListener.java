/*
 * Handles a tap on a contents row. It reads the entry at the stored position, launches
 * forwardEvent for that entry on the view model's coroutine scope with the IO dispatcher, and then
 * dismisses the fragment. The adapter's callback must be a ContentsFragment for the cast to
 * succeed.
 */
package reader.contents;

import android.view.View;
import androidx.lifecycle.ViewModelKt;

import com.alrevik.ekitapyurdu.ui.reader.contents.ContentsFragment;
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel;

import yc.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import app.reader.PageData;

import reader.tasks.ForwardEventKt;

public final class NavPointClickListener implements View.OnClickListener {
    public final ContentsAdapter adapter;
    public final int position;

    public NavPointClickListener(ContentsAdapter contentsAdapter, int position) {
        this.adapter = contentsAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContentsAdapter contentsAdapter = this.adapter;
        // The entry is read at click time from the adapter's current navPoints, so if the list was
        // swapped after binding, this uses whatever entry now sits at this position.
        PageData navPoint = contentsAdapter.navPoints.getPage(this.position);
        ContentsFragment contentsFragment = (ContentsFragment) contentsAdapter.callback;
        ReaderActivityViewModel viewModel = contentsFragment.getViewModel();
        Intrinsics.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0, (scope, cont) -> ForwardEventKt.forwardEvent(viewModel, navPoint, (kotlin.coroutines.Continuation) cont), 2);
        // dismiss is called as soon as the launch call returns.
        contentsFragment.dismiss();
    }
}
