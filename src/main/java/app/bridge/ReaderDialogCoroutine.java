package app.bridge;

import android.app.Dialog;
import android.os.Handler;

import app.reader.BaseBookView;
import com.alrevik.ekitapyurdu.ReaderActivity;

/**
 * Runs once on the coroutine machinery with no suspension point; showing selects whether the
 * finish dialog is closed (true) or opened (false).
 */
public final class ReaderDialogCoroutine extends dd.f_2 implements id.p_2 {
    public final ReaderActivity activity;
    public final boolean showing;

    public ReaderDialogCoroutine(ReaderActivity readerActivity, boolean z, bd.e_2 continuation) {
        super(2, continuation);
        this.activity = readerActivity;
        this.showing = z;
    }

    @Override
    public final bd.e_2 b(Object obj, bd.e_2 continuation) {
        return new ReaderDialogCoroutine(this.activity, this.showing, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReaderDialogCoroutine) b((rd.y_2) obj, (bd.e_2) obj2)).l(xc.k_2.a);
    }

    @Override
    public final Object l(Object obj) {
        // Rethrows a failure carried in the resume value before any UI work starts.
        com.bumptech.glide.d_2.d0(obj);
        ReaderActivity readerActivity = this.activity;
        // Does nothing outside read mode or before the finish dialog has been built.
        if (readerActivity.isReadMode) {
            Dialog dialog = readerActivity.finishDialog;
            if (dialog != null) {
                if (!this.showing) {
                    // Opening: lock orientation and drop every pending main-handler message before
                    // showing, so queued callbacks cannot run behind the dialog.
                    readerActivity.setOrientationLocked(true);
                    readerActivity.scheduleTimeTracking();
                    readerActivity.mainHandler.removeCallbacksAndMessages(null);
                    dialog.show();
                    readerActivity.isOpeningDialog = true;
                } else {
                    Handler handler = readerActivity.mainHandler;
                    handler.removeCallbacksAndMessages(null);
                    // Closing: reset the timing state and restart the idle timer before cancelling
                    // the dialog.
                    readerActivity.getViewModel().lastUpdated = b8.f_2.B();
                    readerActivity.timeId = 0;
                    readerActivity.startIdleTimer();
                    dialog.cancel();
                    readerActivity.isOpeningDialog = false;
                    BaseBookView baseBookView = readerActivity.epubView;
                    if (baseBookView != null) {
                        // Orientation lock goes back to the reader view's noAnimation setting
                        // rather than simply unlocking; the view must be set.
                        readerActivity.setOrientationLocked(baseBookView.noAnimation);
                    } else {
                        yc.i_2.V("rv");
                        throw null;
                    }
                }
            }
        }
        return xc.k_2.a;
    }
}
