/*
 * Static helpers that each change one WebView setting. Both need API 26, so callers must check the
 * SDK level before calling.
 */
package app.reader;

import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

/** WebView settings the reader applies from Android 8 (API 26) on. */
public final class WebViewSetup {
    private WebViewSetup() {
    }

    /** The book is served from localhost: no Safe Browsing lookups for its pages. */
    @RequiresApi(Build.VERSION_CODES.O)
    public static void applyApi26Defaults(WebView webView) {
        webView.getSettings().setSafeBrowsingEnabled(false);
    }

    /** The page renderer keeps its priority while the reader is in the background. */
    @RequiresApi(Build.VERSION_CODES.O)
    public static void applyApi26Features(WebView webView) {
        // The false argument keeps the raised priority even while the view is not visible.
        webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false);
    }
}
