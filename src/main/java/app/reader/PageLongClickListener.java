/*
 * Reads reader.systemSelectionEnabled at every long press, so a change takes effect on the next
 * one.
 */
package app.reader;

import android.view.View;

/**
 * Long clicks on a chapter's web view: the view's own selection (getCarets from the highlight
 * overlay) handles them, so the web view's default action mode is not started unless the system
 * selection is in use.
 */
public final class PageLongClickListener implements View.OnLongClickListener {
    public final BaseBookView reader;

    public PageLongClickListener(BaseBookView reader) {
        this.reader = reader;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long click; false lets the web view handle it as usual.
        return !reader.systemSelectionEnabled;
    }
}
