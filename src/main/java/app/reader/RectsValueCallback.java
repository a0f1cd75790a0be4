/*
 * Continues a selection request. It stores the text the page returned on the TrackInfo, then asks
 * the page for the rectangles of the same line and column range and hands them to a ScriptCallback
 * of kind 5.
 */
package app.reader;

import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Value callback for the "get text by indexes" JS call: stores the returned text on the range
 * and then requests the rectangles of the same range.
 */
public final class RectsValueCallback implements ValueCallback {
    public final JsResultCallback parent;
    public final TrackInfo range;
    /**
     * left, top, right and bottom hold the start line, end line, start column and end column, in
     * that order.
     */
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final com.bumptech.glide.manager.t_2 holder;
    public final int requestId;

    public RectsValueCallback(JsResultCallback outer, TrackInfo range, int startRow, int endRow, int startCol, int endCol, com.bumptech.glide.manager.t_2 rects, int pageSelectionStatus) {
        super();
        this.parent = outer;
        this.range = range;
        this.left = startRow;
        this.top = endRow;
        this.right = startCol;
        this.bottom = endCol;
        this.holder = rects;
        this.requestId = pageSelectionStatus;
    }

    @Override
    public void onReceiveValue(Object value) {
        final String score = (String) value;
        final JsResultCallback parent = this.parent;
        try {
            // evaluateJavascript reports a null script value as the string "null", so that value
            // and empty results keep the existing name.
            if (score != null && !score.isEmpty() && !score.equalsIgnoreCase("null")) {
                this.range.name = ((BaseBookView) parent.target).unescapeScriptResult(score);
            }
            String rectsCall = String.format(Locale.US, "getRects(%d,%d,%d,%d)", Integer.valueOf(this.left), Integer.valueOf(this.top), Integer.valueOf(this.right), Integer.valueOf(this.bottom));
            com.bumptech.glide.manager.t_2 rects = this.holder;
            // When a holder was given, its list is emptied before the new request.
            if (rects != null) {
                ((ArrayList) rects.v).clear();
            }
            ((BaseBookView) parent.target).webView.evaluateJavascript(rectsCall, new ScriptCallback(5, this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
