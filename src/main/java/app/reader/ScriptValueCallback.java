/*
 * Turns the result of a page-script evaluation into a page index stored on a PageData; only anchor
 * is written here.
 */
package app.reader;

import android.webkit.ValueCallback;

/** Receives the page of a table-of-contents entry's anchor (getPageIndexById3) and keeps it on the entry. */
public final class ScriptValueCallback implements ValueCallback<String> {
    public final BaseBookView reader;
    public final int kind;
    public final PageData anchor;

    public ScriptValueCallback(BaseBookView reader, int kind, PageData anchor) {
        this.reader = reader;
        this.kind = kind;
        this.anchor = anchor;
    }

    @Override
    public void onReceiveValue(String value) {
        try {
            // Results arrive as JSON text, so the page may come back as 3, 3.0 or a quoted string.
            // Quotes are stripped and the double is truncated, so "2.0" gives 2. Null, empty, and
            // unparsable text such as null give page 0.
            anchor.pageIndex = value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value.replace("\"", ""));
        } catch (NumberFormatException e) {
            anchor.pageIndex = 0;
        }
    }
}
