/*
 * A Runnable that either starts loading a spine item into a reader page or passes a page script's
 * message to the reader log. The kind picks the path and fixes what first, second and third hold.
 */
package app.tasks

import android.webkit.WebView
import app.reader.BaseBookView
import app.reader.ReaderChromeClient
import app.reader.ReaderWebView
import app.reader.SpineItem

/**
 * The reader's kinds of the merged TaskRunnable (app/tasks/TaskRunnable.java, whose other kinds are
 * library internals left out of the build), under the name the reader's callers use:
 * kind 25 loads a spine item into a page WebView (PlayerTask), any other kind hands a page
 * script's selection event to the reader (ReaderChromeClient, kind 26).
 */
class TaskRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField var kind: Int
) : Runnable {

    override fun run() {
        if (kind == 25) loadWebPageAt() else checkWebView()
    }

    /** Only a message from the reader's current page, once its content is ready, is logged. */
    private fun checkWebView() {
        val client = first as ReaderChromeClient
        // This is an identity check, so a message from a page that is no longer current, or not
        // yet loaded, is dropped.
        if (client.reader.webView === second as WebView && client.reader.webView.loaded) {
            BaseBookView.appendScriptLog(client.reader, third as String)
        }
    }

    /**
     * For kind 25, first is the BaseBookView, second the SpineItem and third the ReaderWebView;
     * any other types throw on the casts.
     */
    private fun loadWebPageAt() {
        val item = second as SpineItem
        // A negative page index means no load.
        if (item.index < 0) return
        val page = third as ReaderWebView
        page.pageIndex = item.index
        page.pendingScroll = false
        page.loadUrl(item.url)
        (first as BaseBookView).scanRunning = false
        item.state = 1
    }
}
