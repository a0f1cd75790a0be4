/*
 * Receives the string result of a JavaScript evaluation and acts on it in one of two modes fixed
 * by the constructor. In selection mode it parses the selection into the reader, clamps its end
 * column to the page and packs the range into a TrackInfo. On pre-KitKat devices it then draws the
 * range at once; otherwise it asks the page for the selected text and hands on to
 * RectsValueCallback. In touch mode it forwards the saved MotionEvent to the web view, unless the
 * result reports media or flags equals 2.
 */
package app.reader;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;

import java.util.Locale;

/**
 * Handles JavaScript results for the reader: a selection result builds the highlight range,
 * a touch result forwards the touch to the web view unless the reader handled it.
 */
public final class JsResultCallback implements ValueCallback<String> {
    /**
     * 0 selects selection handling and 1 selects touch handling; payload and flags mean different
     * things in each mode.
     */
    public final int kind;
    public final View target;
    /**
     * Holds the originating BaseBookView in mode 0 and the MotionEvent in mode 1.
     */
    public final Object payload;
    public final int flags;

    public JsResultCallback(HighlightOverlayView overlay, int type, MotionEvent ev) {
        super();
        this.kind = 1;
        this.target = overlay;
        this.flags = type;
        this.payload = ev;
    }

    public JsResultCallback(BaseBookView reader, BaseBookView origin) {
        super();
        this.kind = 0;
        this.target = reader;
        this.payload = origin;
        // Mode 0 always carries 2, which is passed on to displayPage or RectsValueCallback.
        this.flags = 2;
    }

    @Override
    public void onReceiveValue(String object) {
        // Both modes go through handleResult, which switches on kind again.
        switch (this.kind) {
            case 0:
                handleResult((String) object);
                break;
            default:
                handleResult((String) object);
                break;
        }
    }

    public void handleResult(String result) {
        final String jsResult = result;
        switch (this.kind) {
            case 0:
                {
                    try {
                        // A null or empty result ends the handling before the selection is parsed.
                        if ((jsResult == null) || jsResult.isEmpty()) return;
                        ((BaseBookView) this.target).parseSelection(jsResult);
                        if (((BaseBookView) this.target).currentSelection == null) return;
                        int offset = ((BaseBookView) this.target).pageInfo.endOffset;
                        // An end column past the page's end offset is pulled back to the last
                        // column: with endOffset 120 and endColumn 135 it becomes 119. An
                        // endOffset of 0 leaves it unchanged.
                        if ((((BaseBookView) this.target).currentSelection.endColumn > offset) && (offset > 0)) {
                            ((BaseBookView) this.target).currentSelection.endColumn = offset - 1;
                        }
                        final TrackInfo trackInfo = new TrackInfo();
                        com.bumptech.glide.manager.t_2 rectHolder = new com.bumptech.glide.manager.t_2((BaseBookView) this.payload);
                        final int startLine = ((BaseBookView) this.target).currentSelection.startLine;
                        final int endLine = ((BaseBookView) this.target).currentSelection.endLine;
                        final int startColumn = ((BaseBookView) this.target).currentSelection.startColumn;
                        final int endColumn = ((BaseBookView) this.target).currentSelection.endColumn;
                        trackInfo.id = ((BaseBookView) this.payload).bookId;
                        // The current page index is stored in the height field.
                        trackInfo.height = ((BaseBookView) this.payload).getCurrentPageIndex();
                        trackInfo.startLine = startLine;
                        trackInfo.startColumn = startColumn;
                        trackInfo.endLine = endLine;
                        trackInfo.endColumn = endColumn;
                        trackInfo.name = new String(((BaseBookView) this.target).currentSelection.name);

                        final int i = this.flags;

                        // evaluateJavascript needs API 19, so older devices read the text and
                        // rectangles synchronously and display straight away.
                        if (!((BaseBookView) this.payload).isAtLeastKitKat()) {
                            trackInfo.name = ((BaseBookView) this.target).unescapeScriptResult(((BaseBookView) this.payload).getSelectedText2());
                            com.bumptech.glide.manager.t_2 rectHolder2 = ((BaseBookView) this.payload).createRects(false, startLine, endLine, startColumn, endColumn);
                            ((BaseBookView) this.target).displayPage(i, trackInfo, rectHolder2);
                            return;
                        }
                        // Locale.US keeps the numbers in ASCII digits for the script.
                        String method = String.format(Locale.US, "getTextByUniqueIndexes(%d,%d,%d,%d)", Integer.valueOf(startLine), Integer.valueOf(endLine), Integer.valueOf(startColumn), Integer.valueOf(endColumn));
                        ((BaseBookView) this.target).webView.evaluateJavascript(method, new RectsValueCallback(this, trackInfo, startLine, endLine, startColumn, endColumn, rectHolder, i));
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                }
            default:
                {
                    try {
                        // The touch is forwarded only when the result does not report media and
                        // flags differs from 2.
                        if (!((HighlightOverlayView) this.target).reader.containsMedia(jsResult)) {
                            int i2 = this.flags;
                            if (i2 != 2) {
                                ((HighlightOverlayView) this.target).reader.webView.onTouchEvent((MotionEvent) this.payload);
                                return;
                            }
                        }
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                    return;
                }
        }
    }

}
