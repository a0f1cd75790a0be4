/*
 * Asks the user to confirm deleting a highlight, from a bottom sheet action. The tap builds an
 * alert with yes and no buttons. The yes button carries the callback, highlight and position to
 * ConfirmDialogClickListener. The bottom sheet is closed as soon as the alert is shown.
 */
package app.contents;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.network.model.HighlightResponse;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.bridge.DialogDismissListener;

import app.bookshelf.ConfirmDialogClickListener;

public final class HighlightDeleteListener implements View.OnClickListener {
    public final HighlightAdapter adapter;
    public final Context context;
    public final ItemActionCallback callback;
    public final HighlightResponse highlight;
    public final int position;
    public final BottomSheetDialog dialog;

    public HighlightDeleteListener(HighlightAdapter adapter, Context context, ItemActionCallback callback, HighlightResponse highlight, int position, BottomSheetDialog dialog) {
        this.adapter = adapter;
        this.context = context;
        this.callback = callback;
        this.highlight = highlight;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        BottomSheetDialog dialog = this.dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.highlight_delete));
        builder.setMessage(context.getString(R.string.are_you_sure_highlight_delete));
        // The callback is not called here; it is only passed on to the positive button's listener.
        builder.setNegativeButton(context.getString(R.string.no), new DialogDismissListener(7));
        builder.setPositiveButton(context.getString(R.string.yes), new ConfirmDialogClickListener(callback, highlight, position, 1));
        builder.create().show();
        // The alert is its own window, so it stays open after the sheet closes.
        dialog.dismiss();
    }
}
