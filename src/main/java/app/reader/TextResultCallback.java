/*
 * Handles string results delivered through Android's ValueCallback, parsing each payload into a
 * t_2 and acting on it according to mode. Mode 0 installs the parsed set as the reader's pageList,
 * marks each region selected and redraws both page views. Mode 1 jumps to the first region's page.
 * Any other mode gathers chunks of a multi-part result, counting arrivals against requestedCount
 * and finishing once all are in. Each parsed region is tagged with track, and every branch prints
 * and swallows its exceptions.
 */
package app.reader;

import android.webkit.ValueCallback;

import com.bumptech.glide.manager.t_2;

public final class TextResultCallback implements ValueCallback {

    /**
     * Fixed at construction: 0 and 1 have their own branches, and every other value takes the
     * chunked path.
     */
    public final int mode;
    public final BaseBookView reader;
    /**
     * Only passed on to the t_2 parser; the reader field is the one whose state and pages get
     * updated.
     */
    public final BaseBookView sourceReader;
    public final TrackInfo track;

    public TextResultCallback(BaseBookView reader, BaseBookView sourceReader, TrackInfo webContent, int mode) {
        this.mode = mode;
        this.reader = reader;
        this.sourceReader = sourceReader;
        track = webContent;
    }

    public final void getValue(String payload) {
        BaseBookView reader = this.reader;
        TrackInfo track = this.track;
        switch (mode) {
            case 0: {
                try {
                    t_2 sr = new t_2(payload, sourceReader, false);
                    reader.pageList = sr;
                    int pageWidth = reader.leftPageView.getWidth();
                    // Every region is tagged with track and marked selected before the set is
                    // merged into pageMap, so the merged entries already carry both.
                    for (int i = 0; i < sr.j(); i++) {
                        PageRegion region = sr.c(i);
                        region.source = track;
                        region.selected = true;
                    }
                    reader.pageMap.addResults(sr);
                    // postInvalidate queues the redraws to the UI thread, whichever thread
                    // delivers the result.
                    reader.rightPageView.postInvalidate();
                    reader.leftPageView.postInvalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                try {
                    // A null or empty payload is skipped without parsing or moving.
                    if (payload != null && !payload.isEmpty()) {
                        t_2 parsed = new t_2(payload, sourceReader, true);
                        for (int i = 0; i < parsed.j(); i++) {
                            parsed.c(i).source = track;
                        }
                        // Only the first region sets the target page; an empty result leaves the
                        // reader where it is.
                        if (parsed.j() != 0) {
                            reader.moveToPage(parsed.c(0).pageIndex);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                try {
                    if (payload != null && !payload.isEmpty()) {
                        t_2 parsed = new t_2(payload, sourceReader, true);
                        for (int i = 0; i < parsed.j(); i++) {
                            PageRegion region = parsed.c(i);
                            region.source = track;
                            // Shows the result as soon as any region lands on the page now on
                            // screen, and the isResultShown check keeps it to once.
                            if (region.pageIndex == reader.getCurrentPageIndex() && !reader.isResultShown()) {
                                reader.showResult();
                            }
                        }
                        reader.pageMap.addResults(parsed);
                        // wait until every requested chunk has arrived
                        if (++reader.receivedCount < reader.requestedCount) {
                            return;
                        }
                        // On the last chunk, if nothing has been shown yet, it shows the result
                        // and returns without calling finishSearch; otherwise the search is
                        // finished below.
                        if (!reader.isResultShown()) {
                            reader.showResult();
                            return;
                        }
                    } else if (++reader.receivedCount < reader.requestedCount) {
                        // an empty chunk still counts, but the search waits for the rest
                        return;
                    }
                    // Also runs when the last payload is empty, so the search still ends with no
                    // results.
                    reader.finishSearch();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final void onReceiveValue(Object value) {
        switch (mode) {
            case 0:
                getValue((String) value);
                return;
            case 1:
                getValue((String) value);
                return;
            default:
                getValue((String) value);
                return;
        }
    }
}
