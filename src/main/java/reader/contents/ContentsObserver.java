/*
 * Reacts to observed value changes for the contents fragment, with one instance per type. Type 0
 * receives a PageList and installs it in the fragment's adapter. Any other type receives a Boolean
 * that shows or cancels the fragment's loading dialog.
 */
package reader.contents;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.alrevik.ekitapyurdu.ui.reader.contents.ContentsFragment;

import app.reader.PageList;

public final class ContentsObserver implements Observer {
    public final int type;
    public final ContentsFragment fragment;

    public ContentsObserver(ContentsFragment contentsFragment, int type) {
        this.type = type;
        this.fragment = contentsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int type = this.type;
        ContentsFragment contentsFragment = this.fragment;
        switch (type) {
            case 0:
                PageList pageList = (PageList) obj;
                ContentsAdapter contentsAdapter = contentsFragment.getContentsAdapter();
                // If the adapter does not exist yet, the new list is dropped rather than kept for
                // later.
                if (contentsAdapter != null) {
                    contentsAdapter.navPoints = pageList;
                    contentsAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                // True shows the dialog and false cancels it; when the dialog is null, either step
                // is skipped.
                if (bool.booleanValue()) {
                    Dialog dialog = contentsFragment.loadingDialog;
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                }
                Dialog dialog2 = contentsFragment.loadingDialog;
                if (dialog2 != null) {
                    dialog2.cancel();
                    return;
                }
                return;
        }
    }
}
