/*
 * Runnable holding a BaseBookView, an int index and a mode. Mode 0 may prerender curl pages, then
 * schedules further work with index used as a delay. Any other mode loads chapter index with false
 * as the second argument.
 */
package app.reader;

import android.os.Handler;

import androidx.activity.e_2;

public final class ReaderTask2 implements Runnable {
    public final int mode;
    public final BaseBookView reader;
    public final int index;

    public ReaderTask2(BaseBookView reader, int index, int mode) {
        this.mode = mode;
        this.reader = reader;
        this.index = index;
    }

    @Override
    public void run() {
        int mode = this.mode;
        int index = this.index;

        BaseBookView reader = this.reader;

        switch (mode) {
            case 0:
                if (reader.initialized && !reader.flipping && !reader.isContentReady) {
                    reader.prerenderCurlPages(reader.currentPage);
                }
                // isContentReady is cleared whether or not prerendering ran. Prerendering needs
                // the reader initialized, not flipping and not yet content-ready.
                reader.isContentReady = false;
                // In mode 0, index is the delay in milliseconds for e_2 code 28, not a chapter
                // number.
                new Handler().postDelayed(new e_2(28, this), index);
                break;
            case 1:
                reader.loadChapter(index, false);
                break;
            default:
                int targetChapterIndex = reader.targetChapterIndex;
                reader.loadChapter(index, false);
                break;
        }
    }
}
