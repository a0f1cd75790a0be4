/*
 * Runnable whose kind selects one step of reader-view work; several steps schedule the next by
 * posting a new DelayedAction that holds the current one as target, and a later step reaches the
 * first step's ReaderTask or ReaderRunnable by following target back through the chain. Kinds 0 to
 * 2 resize content three times 4 s apart, 4 to 7 and 9 to 12 scroll in growing steps and then turn
 * to the previous or next page, 3 and 8 close out a page turn, 14 shows a page once the frame is
 * ready and 16 asks for selection text around clearing the selection point.
 */
package app.reader;

import android.os.Handler;


public final class DelayedAction implements Runnable {
    public final int kind;

    public final Object target;

    /**
     * target's type must fit kind, or run throws ClassCastException: a ReaderTask for 0, a
     * ReaderRunnable for 3, 4, 8 and 9, the previous DelayedAction for 1, 2, 5 to 7 and 10 to 12,
     * a ScriptCallback for 14 and a HighlightOverlayView for 16.
     */
    public DelayedAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ReaderTask readerTask = (ReaderTask) this.target;
                BaseBookView baseBookView = readerTask.reader;
                baseBookView.resizeToContent(baseBookView.contentLayout, 1, baseBookView.pageCurlSize);
                // new Handler() binds to the Looper of the thread running this step, so the chain
                // needs one there; with kind 0 at time t, kind 1 runs near t+4000 ms and kind 2
                // near t+8000 ms.
                new Handler().postDelayed(new DelayedAction(1, this), 4000);
                return;
            case 1:
                ReaderTask readerTask2 = (ReaderTask) ((DelayedAction) this.target).target;
                BaseBookView baseBookView2 = readerTask2.reader;
                baseBookView2.resizeToContent(baseBookView2.contentLayout, 1, baseBookView2.pageCurlSize);
                new Handler().postDelayed(new DelayedAction(2, this), 4000);
                return;
            case 2:
                // Two hops back: kind 2's target is kind 1, whose target is kind 0, whose target
                // is the ReaderTask.
                ReaderTask readerTask3 = (ReaderTask) ((DelayedAction) ((DelayedAction) this.target).target).target;
                BaseBookView baseBookView3 = readerTask3.reader;
                baseBookView3.resizeToContent(baseBookView3.contentLayout, 1, baseBookView3.pageCurlSize);
                return;
            case 3:
                ReaderRunnable readerRunnable = (ReaderRunnable) this.target;
                BaseBookView baseBookView4 = readerRunnable.reader;
                // Clears the curl and drag flags and cancels the page timer before settling, and
                // skips finishPageTurn when turnFinishDeferred is set; kind 8 does the same but
                // passes false to settlePage.
                baseBookView4.curlStarted = false;
                baseBookView4.curlView.dragEnabled = false;
                baseBookView4.cancelPageTimer();
                baseBookView4.settlePage(true);
                if (!baseBookView4.turnFinishDeferred) {
                    baseBookView4.finishPageTurn();
                }
                readerRunnable.reader.curlView.pageTurnActive = false;
                return;
            case 4:
                ReaderRunnable readerRunnable2 = (ReaderRunnable) this.target;
                BaseBookView baseBookView5 = readerRunnable2.reader;
                // The int cast truncates toward zero: with pageFactor 1000 the steps scroll by
                // -400, -600 and -800 at t, t+10 and t+20 ms, and previousPage follows at t+45 ms.
                baseBookView5.scrollByHalfStep((int) (-baseBookView5.pageFactor * 0.4000000059604645d));
                new Handler().postDelayed(new DelayedAction(5, this), 10);
                return;
            case 5:
                ReaderRunnable readerRunnable3 = (ReaderRunnable) ((DelayedAction) this.target).target;
                BaseBookView baseBookView6 = readerRunnable3.reader;
                baseBookView6.scrollByHalfStep((int) (-baseBookView6.pageFactor * 0.6000000238418579d));
                new Handler().postDelayed(new DelayedAction(6, this), 10);
                return;
            case 6:
                ReaderRunnable readerRunnable4 = (ReaderRunnable) ((DelayedAction) ((DelayedAction) this.target).target).target;
                readerRunnable4.reader.scrollByHalfStep((int) (-readerRunnable4.reader.pageFactor * 0.800000011920929d));
                new Handler().postDelayed(new DelayedAction(7, this), 25);
                return;
            case 7:
                ReaderRunnable readerRunnable5 = (ReaderRunnable) ((DelayedAction) ((DelayedAction) ((DelayedAction) this.target).target).target).target;
                readerRunnable5.reader.isFirstPageLoaded = false;
                readerRunnable5.reader.previousPage();
                return;
            case 8:
                ReaderRunnable readerRunnable6 = (ReaderRunnable) this.target;
                BaseBookView baseBookView7 = readerRunnable6.reader;
                baseBookView7.curlStarted = false;
                baseBookView7.curlView.dragEnabled = false;
                baseBookView7.cancelPageTimer();
                baseBookView7.settlePage(false);
                if (!baseBookView7.turnFinishDeferred) {
                    baseBookView7.finishPageTurn();
                }
                readerRunnable6.reader.curlView.pageTurnActive = false;
                return;
            case 9:
                ReaderRunnable readerRunnable7 = (ReaderRunnable) this.target;
                BaseBookView baseBookView8 = readerRunnable7.reader;
                // Forward mirror of kinds 4 to 7 with shorter gaps: with pageFactor 1000 it
                // scrolls by 400, 600 and 800 at t, t+5 and t+10 ms, then calls nextPage at t+20
                // ms.
                baseBookView8.scrollByHalfStep((int) (baseBookView8.pageFactor * 0.4000000059604645d));
                new Handler().postDelayed(new DelayedAction(10, this), 5);
                return;
            case 10:
                ReaderRunnable readerRunnable8 = (ReaderRunnable) ((DelayedAction) this.target).target;
                BaseBookView baseBookView9 = readerRunnable8.reader;
                baseBookView9.scrollByHalfStep((int) (baseBookView9.pageFactor * 0.6000000238418579d));
                new Handler().postDelayed(new DelayedAction(11, this), 5);
                return;
            case 11:
                ReaderRunnable readerRunnable9 = (ReaderRunnable) ((DelayedAction) ((DelayedAction) this.target).target).target;
                readerRunnable9.reader.scrollByHalfStep((int) (readerRunnable9.reader.pageFactor * 0.800000011920929d));
                new Handler().postDelayed(new DelayedAction(12, this), 10);
                return;
            case 12:
                ReaderRunnable readerRunnable10 = (ReaderRunnable) ((DelayedAction) ((DelayedAction) ((DelayedAction) this.target).target).target).target;
                readerRunnable10.reader.isFirstPageLoaded = false;
                readerRunnable10.reader.nextPage();
                return;
            case 14:
                ScriptCallback scriptCallback = (ScriptCallback) this.target;
                RectsValueCallback rectsValueCallback = (RectsValueCallback) scriptCallback.payload;
                BaseBookView baseBookView11 = (BaseBookView) rectsValueCallback.parent.target;
                int mode = BaseBookView.MODE_NONE;
                // The page is drawn with the callback's requestId, range and holder only while
                // isFrameReadyFlag is true; otherwise this step does nothing.
                if (baseBookView11.isFrameReadyFlag()) {
                    BaseBookView baseBookView13 = (BaseBookView) ((RectsValueCallback) scriptCallback.payload).parent.target;
                    baseBookView13.getClass();
                    RectsValueCallback rectsValueCallback2 = (RectsValueCallback) scriptCallback.payload;
                    ((BaseBookView) rectsValueCallback2.parent.target).displayPage(rectsValueCallback2.requestId, rectsValueCallback2.range, rectsValueCallback2.holder);
                    return;
                }
                BaseBookView baseBookView14 = (BaseBookView) ((RectsValueCallback) scriptCallback.payload).parent.target;
                baseBookView14.getClass();
                return;
            case 16:
                HighlightOverlayView highlightOverlayView = (HighlightOverlayView) this.target;
                BaseBookView baseBookView15 = (BaseBookView) highlightOverlayView.selectionListener;
                // requestSelectionText(0) before and requestSelectionText(2) after
                // notifySelectionAt(-1, -1) run only when a pageChangeListener is set; the
                // selection call runs either way, and selectionListener must be a BaseBookView.
                if (baseBookView15.pageChangeListener != null) {
                    baseBookView15.requestSelectionText(0);
                }
                ((BaseBookView) highlightOverlayView.selectionListener).notifySelectionAt(-1, -1);
                BaseBookView baseBookView16 = (BaseBookView) highlightOverlayView.selectionListener;
                if (baseBookView16.pageChangeListener != null) {
                    baseBookView16.requestSelectionText(2);
                    return;
                }
                return;
            // Kinds 13, 15, 17 and the default are in DelayedActionLibraryKinds: nothing creates them.
            default:
                return;
        }
    }
}
