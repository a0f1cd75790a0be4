/*
 * Runs one highlight callback on a BaseBookView's listener, picked by an integer action code, so
 * callers can post it to a Handler. Each case casts highlightListener to ReaderCallbacks and
 * reaches its ReaderActivity. Action 0 hands a non-temporary highlight to the view model as a
 * SaveHighlight task. Action 1 makes it the activity's current highlight, shows the note controls
 * and selection box, and hands it on as an AppendBookItem task. Actions 2 and 3 both report it
 * through onHighlightSaved, and any other code opens the add-note dialog. Actions 0 and 1 then log
 * a "Highlight" analytics event with the chapter and page indexes of currentPageInformation, as
 * decimal strings.
 */
package app.reader;

import app.bridge.ReaderCallbacks;
import androidx.lifecycle.ViewModelKt;
import com.alrevik.ekitapyurdu.ReaderActivity;
import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel;
import reader.tasks.AppendBookItem;
import reader.tasks.SaveHighlight;

public final class HighlightTask implements Runnable {
    /**
     * Picks the branch in run(): 0 to 3 have their own cases and any other value opens the
     * add-note dialog. ReaderView posts 0 from removeHighlight and 2 from recolorHighlight.
     */
    public final int action;
    public final BaseBookView view;
    /**
     * May be null, in which case actions 0, 1 and the default do nothing with it, while 2 and 3
     * still pass null to onHighlightSaved.
     */
    public final TrackInfo track;

    /**
     * Arguments come in the order view, highlight, action, which differs from the field order.
     */
    public HighlightTask(BaseBookView baseBookView, TrackInfo trackInfo, int i) {
        this.action = i;
        this.view = baseBookView;
        this.track = trackInfo;
    }

    @Override
    public final void run() {
        int i = this.action;
        TrackInfo trackInfo = this.track;
        BaseBookView baseBookView = this.view;
        switch (i) {
            case 0:
                // Cases 0 to 3 need a listener, because getClass() on a null one throws
                // NullPointerException. ReaderView checks highlightListener before posting these
                // actions.
                ReaderCallbacks readerCallbacks = (ReaderCallbacks) baseBookView.highlightListener;
                readerCallbacks.getClass();
                if (trackInfo != null) {
                    int i2 = ReaderActivity.initialMode;
                    ReaderActivity readerActivity = readerCallbacks.activity;
                    readerActivity.getClass();
                    if (!trackInfo.temporary) {
                        ReaderActivityViewModel readerActivityViewModel = readerActivity.getViewModel();
                        readerActivityViewModel.getClass();
                        yc.i_2.G(ViewModelKt.getViewModelScope(readerActivityViewModel), null, 0, new SaveHighlight(readerActivityViewModel, trackInfo, null), 3);
                        // If currentPageInformation is null the branch ends at the throw, after
                        // the SaveHighlight task was already handed over, so nothing is logged.
                        PageInformation pageInformation = readerActivity.currentPageInformation;
                        if (pageInformation == null) {
                            yc.i_2.V("currentPageInformation");
                            throw null;
                        }
                        String valueOf = String.valueOf(pageInformation.chapterIndex);
                        PageInformation pageInformation2 = readerActivity.currentPageInformation;
                        if (pageInformation2 == null) {
                            yc.i_2.V("currentPageInformation");
                            throw null;
                        }
                        readerActivity.logAnalyticsEvent(valueOf, String.valueOf(pageInformation2.pageIndex), "Highlight");
                    }
                }
                return;
            case 1:
                ReaderCallbacks readerCallbacks2 = (ReaderCallbacks) baseBookView.highlightListener;
                if (trackInfo != null) {
                    ReaderActivity readerActivity2 = readerCallbacks2.activity;
                    readerActivity2.currentHighlight = trackInfo;
                    readerActivity2.isHighlightOptionsVisible = true;
                    ReaderActivity.showNoteControls(readerActivity2);
                    ReaderActivity.showSelectionBox(readerActivity2, readerActivity2.selectionRect, readerActivity2.selectionBounds);
                    ReaderActivityViewModel readerActivityViewModel2 = readerActivity2.getViewModel();
                    readerActivityViewModel2.getClass();
                    // This path has no temporary check, and the task is AppendBookItem rather than
                    // SaveHighlight.
                    yc.i_2.G(ViewModelKt.getViewModelScope(readerActivityViewModel2), null, 0, new AppendBookItem(readerActivityViewModel2, trackInfo, null), 3);
                    PageInformation pageInformation3 = readerActivity2.currentPageInformation;
                    if (pageInformation3 == null) {
                        yc.i_2.V("currentPageInformation");
                        throw null;
                    }
                    String valueOf2 = String.valueOf(pageInformation3.chapterIndex);
                    PageInformation pageInformation4 = readerActivity2.currentPageInformation;
                    if (pageInformation4 == null) {
                        yc.i_2.V("currentPageInformation");
                        throw null;
                    }
                    readerActivity2.logAnalyticsEvent(valueOf2, String.valueOf(pageInformation4.pageIndex), "Highlight");
                } else {
                    readerCallbacks2.getClass();
                }
                return;
            // Actions 2 and 3 behave the same.
            case 2:
                ((ReaderCallbacks) baseBookView.highlightListener).onHighlightSaved(trackInfo);
                return;
            case 3:
                ((ReaderCallbacks) baseBookView.highlightListener).onHighlightSaved(trackInfo);
                return;
            default:
                // The default is the only case that allows a missing listener, and it also needs a
                // highlight before opening the dialog.
                HighlightListener highlightListener = baseBookView.highlightListener;
                if (highlightListener != null) {
                    ReaderCallbacks readerCallbacks3 = (ReaderCallbacks) highlightListener;
                    if (trackInfo != null) {
                        int i3 = ReaderActivity.initialMode;
                        readerCallbacks3.activity.showAddNoteDialog(trackInfo, false);
                    }
                }
                return;
        }
    }
}
