/*
 * Coroutine body that opens or closes the reader's finish dialog. It acts only in read mode and
 * only once that dialog exists.
 */
package app.bridge;

import android.app.Dialog;
import kotlin.ResultKt;
import android.os.Handler;

import app.reader.BaseBookView;
import com.alrevik.ekitapyurdu.ReaderActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReaderDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReaderActivity activity;
    public final boolean showing;

    public ReaderDialogCoroutine(ReaderActivity readerActivity, boolean z, Continuation continuation) {
        // Arity 2 matches the scope-and-continuation invoke below.
        super(2, continuation);
        this.activity = readerActivity;
        this.showing = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance carrying the same activity and flag.
        return new ReaderDialogCoroutine(this.activity, this.showing, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as the resumed value; the body never suspends.
        return ((ReaderDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        ReaderActivity readerActivity = this.activity;
        if (readerActivity.isReadMode) {
            Dialog dialog = readerActivity.finishDialog;
            if (dialog != null) {
                // A false flag opens the dialog: orientation is locked, reading time is saved and
                // pending main-handler callbacks are cleared before it is shown.
                if (!this.showing) {
                    readerActivity.setOrientationLocked(true);
                    readerActivity.saveReadingTime();
                    readerActivity.mainHandler.removeCallbacksAndMessages(null);
                    dialog.show();
                    readerActivity.isOpeningDialog = true;
                } else {
                    // A true flag closes it: callbacks are cleared, the view model's timestamp and
                    // timeId are reset and the idle timer restarts, all before the dialog is
                    // cancelled.
                    Handler handler = readerActivity.mainHandler;
                    handler.removeCallbacksAndMessages(null);
                    readerActivity.getViewModel().lastUpdated = util.DateTimeUtils.getCurrentDate();
                    readerActivity.timeId = 0;
                    readerActivity.startIdleTimer();
                    dialog.cancel();
                    readerActivity.isOpeningDialog = false;
                    BaseBookView baseBookView = readerActivity.epubView;
                    if (baseBookView != null) {
                        // The orientation lock returns to the view's noAnimation setting instead
                        // of staying locked.
                        readerActivity.setOrientationLocked(baseBookView.noAnimation);
                    } else {
                        yc.i_2.V("rv");
                        throw null;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
