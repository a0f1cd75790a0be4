package app.reader;

import android.os.Handler;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.tasks.TaskRunnable;

/**
 * WebChromeClient for the book view that intercepts JavaScript alerts. An alert whose message
 * contains "systemevent:selection" is posted as TaskRunnable code 26. Every alert is confirmed and
 * reported as handled, so WebView shows no dialog of its own.
 */
public final class ReaderChromeClient extends WebChromeClient {
    public final BaseBookView reader;

    public ReaderChromeClient(BaseBookView reader) {
        this.reader = reader;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (message.contains("systemevent:selection")) {
            // new Handler() binds to the calling thread's Looper, so the runnable runs after this
            // callback returns.
            new Handler().post(new TaskRunnable(this, view, message, 26));
        }
        result.confirm();
        return true;
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        this.reader.getClass();
    }

    @Override
    public final void onHideCustomView() {
        this.reader.getClass();
    }
}
