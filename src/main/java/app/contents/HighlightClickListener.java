/*
 * Runs one highlight action from a bottom sheet. It passes the highlight and its list position to
 * the callback's onDelete, then closes the sheet.
 */
package app.contents;

import android.view.View;

import com.alrevik.ekitapyurdu.network.model.HighlightResponse;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class HighlightClickListener implements View.OnClickListener {
    public final ItemActionCallback callback;
    public final HighlightResponse highlight;
    public final int position;
    public final BottomSheetDialog dialog;

    public HighlightClickListener(ItemActionCallback callback, HighlightResponse highlight, int position, BottomSheetDialog dialog) {
        this.callback = callback;
        this.highlight = highlight;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.dialog;
        // Mask 4 leaves bit 2 clear, so the wrapper keeps the given position instead of -1.
        callback.onDelete(new RecyclerItemWrapper<>(highlight, position, 4));
        dialog.dismiss();
    }
}
