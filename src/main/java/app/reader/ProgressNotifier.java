package app.reader;

import androidx.activity.e_2;

import app.bridge.ReaderCallbacks;

/**
 * Runnable that reaches the BaseBookView through owner.target, cast to ReaderTask2. It passes that
 * reader's current pageInfo to its pageListener through onPageChanged. Both switch branches run
 * the same steps, so mode has no effect on the outcome.
 */
public final class ProgressNotifier implements Runnable {
    public final int mode;
    public final e_2 owner;

    public ProgressNotifier(e_2 taskRunnable, int mode) {
        this.mode = mode;
        this.owner = taskRunnable;
    }

    @Override
    public void run() {
        int mode = this.mode;
        
        e_2 taskRunnable = this.owner;
        
        switch (mode) {
            case 0: {
                // The cast throws ClassCastException if owner.target is not a ReaderTask2. A null
                // pageListener makes the call below throw a NullPointerException.
                BaseBookView reader = ((ReaderTask2) taskRunnable.target).reader;
                PageMovedListener listener = reader.pageListener;
                PageInformation info = reader.pageInfo;
                listener.onPageChanged(info);
                break;
            }
            default: {
                BaseBookView reader = ((ReaderTask2) taskRunnable.target).reader;
                PageMovedListener listener = reader.pageListener;
                PageInformation info = reader.pageInfo;
                listener.onPageChanged(info);
                break;
            }
        }
    }
}
