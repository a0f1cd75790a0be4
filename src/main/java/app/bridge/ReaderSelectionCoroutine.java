/*
 * Coroutine body that turns text selection in the reader's web view on or off by setting the
 * body's CSS user-select to auto or none. It then saves the choice as selection_enable in the
 * private epub_settings preferences. The script runs only when the reader view exists, but the
 * preference is written either way.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import app.goal.ui.AppConfig;
import app.reader.BaseBookView;
import com.alrevik.ekitapyurdu.ReaderActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReaderSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReaderActivity activity;
    /**
     * True allows selection; false blocks it.
     */
    public final boolean selectionEnabled;

    public ReaderSelectionCoroutine(ReaderActivity readerActivity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.activity = readerActivity;
        this.selectionEnabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReaderSelectionCoroutine(this.activity, this.selectionEnabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument, so it is passed through without a cast.
        return ((ReaderSelectionCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ReaderActivity readerActivity = this.activity;
        if (readerActivity.epubView != null) {
            if (!this.selectionEnabled) {
                BaseBookView baseBookView = readerActivity.epubView;
                if (baseBookView != null) {
                    // With selection disabled, user-select none stops the user from highlighting
                    // the page's body text.
                    BaseBookView.setJs(baseBookView.webView, "document.getElementsByTagName(\"body\")[0].style.userSelect = \"none\";");
                } else {
                    yc.i_2.V("rv");
                    throw null;
                }
            } else {
                BaseBookView baseBookView2 = readerActivity.epubView;
                if (baseBookView2 != null) {
                    BaseBookView.setJs(baseBookView2.webView, "document.getElementsByTagName(\"body\")[0].style.userSelect = \"auto\";");
                } else {
                    yc.i_2.V("rv");
                    throw null;
                }
            }
        }
        boolean z = AppConfig.isEnabled;
        Context context = readerActivity;
        yc.i_2.p("context", context);
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        SharedPreferences prefs = context.getSharedPreferences("epub_settings", 0);
        yc.i_2.o("context.getSharedPrefere\u2026gs\",Context.MODE_PRIVATE)", prefs);
        SharedPreferences.Editor edit = prefs.edit();
        yc.i_2.o("editor", edit);
        edit.putBoolean("selection_enable", this.selectionEnabled);
        // apply saves asynchronously; the in-memory preferences already hold the new value when it
        // returns.
        edit.apply();
        return Unit.INSTANCE;
    }
}
