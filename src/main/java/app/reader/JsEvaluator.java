/*
 * Runs a JavaScript expression in one of the reader's web views and keeps its value as a string
 * for a waiting caller. evaluate() clears result, puts a new one-shot latch on the reader and
 * loads a javascript: URL that passes the value to GJI.setResult. setResult stores the value and
 * counts that latch down, so a caller awaits the latch and then reads result. Kind 0 uses webView
 * and loadLatch; any other kind uses frontPage and renderLatch.
 */
package app.reader;

import android.webkit.JavascriptInterface;

import java.util.concurrent.CountDownLatch;

public final class JsEvaluator {

    public final int kind;

    public final BaseBookView reader;
    public String result;

    public JsEvaluator(BaseBookView r, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.reader = r;

                result = new String();
                break;
            case 1:
                this.reader = r;

                result = new String();
                break;
            default:
                this.reader = r;

                result = new String();
                break;
        }
    }

    public final void evaluate(String js) {
        switch (kind) {
            case 0: {
                result = "";

                reader.loadLatch = new CountDownLatch(1);
                // The try wrapper turns a script error into an empty string. Appending "" sends
                // numbers and booleans back as text.
                String expr = "javascript:window.GJI.setResult((function(){try{return " + js + "+\"\";}catch(js_eval_err){return \'\';}})());";
                reader.webView.loadUrl(expr);
                break;
            }
            default: {
                result = "";

                reader.renderLatch = new CountDownLatch(1);

                String expr = "javascript:GJI.setResult(" + js + ")";
                reader.frontPage.loadUrl(expr);
                break;
            }
        }
    }

    /** Called by the page script (GJI.setResult) with the value of the expression evaluate() sent. */
    @JavascriptInterface
    public final void setResult(String value) {
        // A null value is stored as "", so callers never see null after a callback.
        result = value == null ? "" : value;
        // Counts down the latch that evaluate() created for the same kind. If no latch exists yet,
        // nothing is counted.
        CountDownLatch latch = kind == 0 ? reader.loadLatch : reader.renderLatch;
        if (latch != null) {
            latch.countDown();
        }
    }
}
