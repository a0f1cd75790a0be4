/*
 * Runs reader work on the handler's thread, choosing the job from the kind fixed at construction
 * rather than from the message. Kinds 2 and 4 ask the web view's script for rectangles or carets
 * and pass the answer to a callback. Kind 3 schedules the next ReaderTask after a page turn. Kinds
 * 0 and 1 do nothing further, and unknown kinds defer to Handler.
 */
package app.reader;

import android.os.Handler;
import android.os.Message;

import app.model.ChunkMetrics;

import java.util.Locale;

/**
 * Main-thread handler for the reader; the kind given at construction selects what
 * handleMessage does.
 */
public final class ReaderHandler extends Handler {
    public final BaseBookView owner;
    public final int kind;

    public ReaderHandler(BaseBookView view, int type) {
        super();
        this.kind = type;
        this.owner = view;
    }

    @Override
    public void handleMessage(Message message) {
        final Message msg = message;
        switch (this.kind) {
            case 0:
                {
                    msg.getData();
                    break;
                }
            case 1:
                {
                    // The highlight listener's call was stripped from this case; nothing is left to do.
                    break;
                }
            case 2:
                {
                    final PageItem item = ((BaseBookView) this.owner).pendingCallback;
                    final TrackInfo track = new TrackInfo();
                    track.id = ((BaseBookView) this.owner).bookId;
                    track.height = ((BaseBookView) this.owner).getCurrentPageIndex();
                    track.startLine = 0;
                    final ChunkMetrics status = item.status;
                    track.endLine = status.start;
                    track.startColumn = 0;
                    track.endColumn = status.end;
                    // The call becomes getRects(0, start, 0, end), and ParseCallback receives the
                    // script's answer.
                    String rectsCall = String.format(Locale.US, "getRects(%d,%d,%d,%d)", Integer.valueOf(0), Integer.valueOf(track.endLine), Integer.valueOf(track.startColumn), Integer.valueOf(track.endColumn));
                    ((BaseBookView) this.owner).webView.evaluateJavascript(rectsCall, new ParseCallback(this.owner, this.owner, track, item));
                    break;
                }
            case 3:
                // From API 19 only a follow-up task is posted, after 10 ms; older versions first
                // bring the curl container to the front.
                if (this.owner.getOSVersion() >= 19) {
                    new Handler().postDelayed(new ReaderTask(this.owner, 18), 10);
                    return;
                } else {
                    // Removing and re-adding the container makes it lay out and draw again when
                    // this setting is on.
                    if (((BaseBookView) this.owner).forceRedrawAfterTurningPage) {
                        ((BaseBookView) this.owner).contentLayout.removeView(((BaseBookView) this.owner).curlContainer);
                        ((BaseBookView) this.owner).contentLayout.addView(((BaseBookView) this.owner).curlContainer);
                    }
                    ((BaseBookView) this.owner).contentLayout.bringChildToFront(((BaseBookView) this.owner).curlContainer);
                    // The next task waits autoTurnInterval milliseconds.
                    new Handler().postDelayed(new ReaderTask(this.owner, 16), ((BaseBookView) this.owner).autoTurnInterval);
                    break;
                }
            case 4:
                {
                    // The anchors are converted to document coordinates before they are passed to
                    // the script.
                    String selectionCall = String.format(Locale.US, "getCarets(%d,%d)", Integer.valueOf(this.owner.toDocumentX(this.owner.anchorStart)), Integer.valueOf(this.owner.toDocumentY(this.owner.anchorEnd)));
                    // Without evaluateJavascript, the script runs through evaluateScript and its
                    // result goes straight to highlightText.
                    if (!this.owner.isAtLeastKitKat()) {
                        this.owner.highlightText(this.owner.evaluateScript(500, selectionCall));
                        return;
                    }
                    ((BaseBookView) this.owner).webView.evaluateJavascript(selectionCall, new JsResultCallback2(this.owner, 3));
                    break;
                }
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
