/*
 * run switches on kind and casts target to the type that kind works on, so kind and target must be
 * paired at construction or the cast throws ClassCastException. Both are fixed, so every run of an
 * instance does the same job, and any kind but 13, 15 and 17 takes the slider branch.
 */
package app.reader;

import android.os.Handler;

import app.actions.ZoomCheckTask;
import app.widget.ScrollableView;

import com.smarteist.autoimageslider.SliderView;

import java.io.IOException;

/**
 * Kinds of the merged DelayedAction that no code creates (only 0-12 and 14 are): a zoom step check,
 * a socket accept loop, a scroll settle and an image
 * slider's timer. They stay out of the build.
 */
final class DelayedActionLibraryKinds implements Runnable {
    public final int kind;

    public final Object target;

    DelayedActionLibraryKinds(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Zoom stops stepping at 30, and only continuous curling in portrait zooms further.
            case 13:
                ZoomCheckTask zoomCheckTask = (ZoomCheckTask) this.target;
                // Each run applies at most one step, through applyZoomStep(true); for example,
                // zoomCount 12 in landscape does nothing.
                if (((ReaderWebView) zoomCheckTask.page).zoomCount < 30) {
                    BaseBookView baseBookView10 = (BaseBookView) zoomCheckTask.reader;
                    if (baseBookView10.continuousCurling && baseBookView10.isPortrait()) {
                        baseBookView10.applyZoomStep(true);
                        return;
                    }
                    return;
                }
                return;
            // Accepts connections until accept throws, which ends the loop; a null socket makes it
            // spin without blocking.
            case 15:
                while (true) {
                    try {
                        if (((SocketServer) this.target).serverSocket != null) {
                            // Each accepted socket goes, together with the server, into a new
                            // ClientConnection, and the loop then waits for the next one.
                            new ClientConnection((SocketServer) this.target, ((SocketServer) this.target).serverSocket.accept());
                        }
                    } catch (IOException unused) {
                        return;
                    }
                }
            case 17:
                ScrollableView scrollableView = (ScrollableView) this.target;
                scrollableView.setScrollState(0);
                scrollableView.settleScroll();
                return;
            // Any other kind restarts the slider's timed callback, removing the pending one first
            // so only one stays queued.
            default:
                SliderView sliderView = (SliderView) this.target;
                Handler handler = sliderView.s;
                // handler comes from the slider, and the slider itself is the Runnable that is
                // removed and posted again.
                handler.removeCallbacks(sliderView);
                handler.postDelayed(sliderView, sliderView.w);
                return;
        }
    }
}
