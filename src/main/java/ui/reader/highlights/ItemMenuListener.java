/*
 * One instance is built for each options sheet, holding the highlight it acts on. Every click
 * builds and shows a fresh AlertDialog with the delete title and message, and then dismisses the
 * sheet. The deletion itself runs later, from the dialog's Yes button, by which time the sheet is
 * already gone.
 */
package ui.reader.highlights;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alrevik.ekitapyurdu.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.bookshelf.DialogClickListener;
import app.bridge.DialogDismissListener;
import app.contents.RecyclerItemWrapper;
import storage.flow.HighlightCallback;

/**
 * The delete option of a reader highlight's options sheet (GoalActionClickListener kind 1): asks
 * first, and "Yes" hands the highlight to the page's callback (DialogClickListener kind 2). The
 * sheet closes at once, whatever the answer.
 */
public final class ItemMenuListener implements View.OnClickListener {
    public final HighlightViewHolder holder;
    public final Context context;
    public final HighlightCallback callback;
    public final RecyclerItemWrapper highlight;
    public final BottomSheetDialog sheet;

    public ItemMenuListener(HighlightViewHolder holder, Context context, HighlightCallback callback, RecyclerItemWrapper highlight, BottomSheetDialog sheet) {
        this.holder = holder;
        this.context = context;
        this.callback = callback;
        this.highlight = highlight;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is built on the given context rather than on the sheet, so it stays on screen
        // after the sheet is dismissed below.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.highlight_delete));
        builder.setMessage(context.getString(R.string.are_you_sure_highlight_delete));
        builder.setNegativeButton(context.getString(R.string.no), new DialogDismissListener(4));
        // The callback and the highlight are captured now; nothing is deleted until Yes is
        // pressed.
        builder.setPositiveButton(context.getString(R.string.yes), new DialogClickListener(callback, 2, highlight));
        builder.create().show();
        // The dismiss follows show, so the sheet closes behind the dialog whichever button is
        // pressed later.
        sheet.dismiss();
    }
}
