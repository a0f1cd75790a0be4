/*
 * Shows a book-open failure toast for a ReaderActivity and closes it. Index 0 picks the message by
 * isReadMode, and any other index always uses book_open_fail: index 0 with isReadMode false shows
 * book_open_fail_2, while index 3 shows book_open_fail.
 */
package app.bridge;

import android.widget.Toast;

import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ReaderActivity;

import yc.Intrinsics;

public final class ReaderFinishRunnable implements Runnable {

    public final int index;
    public final ReaderActivity activity;

    public ReaderFinishRunnable(ReaderActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.index;
        ReaderActivity readerActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.p("this$0", readerActivity);
                if (!readerActivity.isReadMode) {
                    // Duration 0 equals Toast.LENGTH_SHORT, and Toast.makeText needs a thread with
                    // a Looper, such as the main thread.
                    Toast.makeText(
                            readerActivity,
                            readerActivity.getString(R.string.book_open_fail_2),
                            0
                    ).show();
                } else {
                    Toast.makeText(
                            readerActivity,
                            readerActivity.getString(R.string.book_open_fail),
                            0
                    ).show();
                }
                // Raised before finish(), so the lifecycle callbacks that finishing triggers
                // already see it.
                readerActivity.isSavingSuppressed = true;
                readerActivity.finish();
                return;
            default:
                Intrinsics.p("this$0", readerActivity);
                Toast.makeText(
                        readerActivity,
                        readerActivity.getString(R.string.book_open_fail),
                        0
                ).show();
                readerActivity.isSavingSuppressed = true;
                readerActivity.finish();
                return;
        }
    }
}
