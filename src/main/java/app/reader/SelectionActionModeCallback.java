package app.reader;

import android.graphics.Rect;
import android.os.Handler;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import app.bridge.ReaderWiring;
import com.alrevik.ekitapyurdu.ReaderActivity;

// Action mode callback for text selection: flags the reader while the system selection UI is shown
// and restores the web view's saved scroll once the action mode is dismissed.
public final class SelectionActionModeCallback implements ActionMode.Callback {
    public final ReaderWebView host;

    public SelectionActionModeCallback(ReaderWebView host) {
        this.host = host;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Mark the reader as waiting while selecting and schedule a follow-up task on it.
        final BaseBookView bookView = host.reader;
        // The flag stays set until onDestroyActionMode clears it, so it spans the whole time the
        // selection menu is up.
        bookView.isWaitingForFrame = true;
        final HighlightOverlayView overlay = bookView.leftPageView;
        final int x = overlay.lastTouchX;
        final int y = overlay.lastTouchY;
        // Both rectangles are 50 by 30 pixels anchored at the last touch on the left page; neither
        // is read again in this method.
        Rect source = new Rect();
        source.left = x;
        source.top = y;
        source.right = x + 50;
        source.bottom = y + 30;
        Rect target = new Rect();
        target.left = x;
        target.top = y;
        target.right = x + 50;
        target.bottom = y + 30;
        // Runs the reader task of kind 12 a quarter second after the action mode appears, on the
        // handler of the creating thread.
        new Handler().postDelayed(new ReaderRunnable(bookView, 12), 250L);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Returning false leaves every menu item to default handling.
        return false;
    }

    // Restore the saved scroll now that the system selection UI is gone, then release the wait.
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        final BaseBookView host = this.host.reader;
        final ReaderWebView scroller = host.webView;
        // Set before scrollTo so the web view can tell this scroll comes from the restore and not
        // from the user.
        scroller.restoringScroll = true;
        scroller.scrollTo(scroller.savedScrollX, scroller.savedScrollY);
        final ReaderHost listener = host.pageChangeListener;
        boolean firstLoad;
        // Without a page change listener only the scroll is restored and the wait flag released.
        if (listener != null) {
            final ReaderActivity activity = ((ReaderWiring) listener).activity;
            firstLoad = activity.isFirstLoad;
            firstLoad = !firstLoad;
            // The selection box is hidden only when this is not the first load.
            if (firstLoad) {
                activity.hideSelectionBox();
            }
            final ReaderActivity activity2 = ((ReaderWiring) listener).activity;
            firstLoad = activity2.isFirstLoad;
            firstLoad = false;
            // After any dismissal the first-load flag is always left false.
            activity2.isFirstLoad = firstLoad;
        }
        // Cleared last, after the scroll restore and listener work have run.
        host.isWaitingForFrame = false;
    }
}
