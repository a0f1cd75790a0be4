/*
 * Runs when the page script's result string arrives, unescapes it through the view and stores the
 * number on the entry.
 */
package app.reader;

import android.webkit.ValueCallback;

/**
 * Receives the page index the page script found for a table-of-contents anchor
 * (getPageIndexById3) and keeps it on the entry; kind 0 is the only kind posted.
 */
public final class PageLookupCallback implements ValueCallback<String> {
    public final BaseBookView reader;
    public final int kind;
    public final PageData entry;

    public PageLookupCallback(BaseBookView reader, int kind, PageData entry) {
        this.reader = reader;
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public void onReceiveValue(String value) {
        String result = reader.unescapeScriptResult(value);
        // A null, empty, "null" or "NaN" result returns early and leaves entry.pageIndex
        // unchanged.
        if (result == null || result.isEmpty() || result.equals("null") || result.equals("NaN")) {
            return;
        }
        try {
            // The cast truncates toward zero: "3" gives 3 and "2.9" gives 2. Any other text lands
            // in the catch and sets -1.
            entry.pageIndex = (int) Double.parseDouble(result);
        } catch (NumberFormatException e) {
            entry.pageIndex = -1;
        }
    }
}
