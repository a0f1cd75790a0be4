/*
 * Runnable posted by ReaderWebViewClient mode 0 so that event URLs are handled after the WebView
 * callback returns. Mode 0 parses a pagingEnd URL's fields into the ReaderWebView and the reader.
 * It then builds page info and either schedules a DelayedCall for the curl effect or sets
 * pendingScroll. Mode 1 appends the URL to the script log; other modes treat it as a link. Both
 * act only when view is reader.webView.
 */
package app.reader;

import android.os.Handler;
import android.webkit.WebView;



public final class ScriptResultTask implements Runnable {
    public final ReaderWebViewClient client;
    public final WebView view;
    public final int mode;
    public final String script;

    public ScriptResultTask(ReaderWebViewClient client, WebView view, String script, int mode) {
        this.mode = mode;
        this.client = client;
        this.view = view;
        this.script = script;
    }

    @Override
    public void run() {
        int mode = this.mode;
        String script = this.script;
        WebView view = this.view;
        ReaderWebViewClient client = this.client;

        BaseBookView reader = client.reader;

        switch (mode) {
            case 0:
                ReaderWebView rWebView = (ReaderWebView) view;

                reader.getClass();

                try {
                    int pageIndex = rWebView.pageIndex;

                    reader.syncState();

                    if (!script.isEmpty() && script.contains("pagingEnd")) {
                        // Each value is the text between its "name=" and the following "&name"
                        // marker, parsed as a double and truncated where an int is stored. Here
                        // pendingPageIndex takes the gap value.
                        reader.pendingPageIndex = (int) Double.parseDouble(BaseBookView.substringBetween(script, "gap=", "&pageWidth"));

                        Double.parseDouble(BaseBookView.substringBetween(script, "pageWidth=", "&numberOfPages"));

                        rWebView.zoomCount = (int) Double.parseDouble(BaseBookView.substringBetween(script, "numberOfPages=", "&pageFactor"));

                        Double.parseDouble(BaseBookView.substringBetween(script, "pageFactor=", "&correctFactor"));

                        reader.updatePageInfo(reader.buildPageInfo(rWebView.pageIndex, rWebView.zoomCount));

                        // Reaching the chapter that was the target clears targetChapterIndex to
                        // -1.
                        if (rWebView.pageIndex == reader.targetChapterIndex) {
                            reader.targetChapterIndex = -1;
                        }

                        String pageFactorText = BaseBookView.substringBetween(script, "pageFactor=", "&correctFactor");
                        double scale = rWebView.getScale();
                        double pageFactorValue = Double.parseDouble(pageFactorText);
                        double visibleWidth = reader.contentLayout.getWidth() / scale;
                        double correctFactor = Double.parseDouble(BaseBookView.substringBetween(script, "correctFactor=", "&time"));

                        // documentWidth is read only when dragMode is off; in drag mode
                        // scaleFactor becomes 0.
                        double documentWidth = !reader.dragMode ? Double.parseDouble(BaseBookView.substringBetween(script, "documentWidth=", "&heightFactor")) : 0.0d;

                        rWebView.scaleFactor = documentWidth;

                        Math.ceil(documentWidth / pageFactorValue);

                        reader.pageFactorBase = Double.parseDouble(BaseBookView.substringBetween(script, "heightFactor=", "&end"));

                        boolean portrait = reader.isPortrait();

                        double widthDelta = visibleWidth - pageFactorValue;

                        // The script's pageFactor is kept when it is within 2 (portrait) or 1
                        // (otherwise) of contentLayout width / scale; if not, the visible width is
                        // used. For example, width 1080 at scale 2 gives 540. A script value of
                        // 539 is then kept in portrait but replaced by 540 otherwise.
                        reader.pageFactor = ((portrait ? Math.abs(widthDelta) < 2.0d : Math.abs(widthDelta) < 1.0d) ? pageFactorValue : visibleWidth);

                        rWebView.initialScale = correctFactor;

                        rWebView.animEndTime = System.currentTimeMillis();

                        long pageDuration = reader.getPageDuration(rWebView);

                        long animationDelay = reader.computeTransitionDelay(pageDuration);

                        // Half the page duration, capped at 1500, plus the base delay, capped at 800.
                        int halfDuration = (int) (pageDuration / 2L);
                        int cappedDuration = halfDuration >= 1500 ? 1500 : halfDuration;
                        int total = reader.basePageDelay + cappedDuration;

                        // Example: pageDuration 4000 halves to 2000, which caps at 1500. With
                        // basePageDelay 200 the total of 1700 caps at 800. Scaling by
                        // delayFactorValue 0.5 gives 400, truncated to an int.
                        long finalEffectiveDuration = (int) ((total >= 800 ? 800 : total) * reader.delayFactorValue);

                        // Body text is fetched only on KitKat or later, and only when extractText
                        // is set.
                        if (reader.isAtLeastKitKat() && reader.extractText) {
                            reader.fetchTextInBody(rWebView);
                        }

                        if (rWebView.pendingScroll) {
                            long now = System.currentTimeMillis();
                            Math.abs(rWebView.animEndTime - now);
                            reader.onRepaginated();
                        }

                        // With the Curl effect, a DelayedCall carrying the effective duration runs
                        // after animationDelay. Any other effect just marks the view with
                        // pendingScroll.
                        if (reader.animationMode2 == PageTurnEffect.Curl) {
                            new Handler().postDelayed(new DelayedCall(reader, rWebView, finalEffectiveDuration, 2), animationDelay);
                        } else {
                            rWebView.pendingScroll = true;
                        }
                    }
                } catch (Exception e3) {
                    // A parse failure stops the remaining steps and is printed. Fields assigned
                    // before the failure keep their new values.
                    e3.printStackTrace();
                }
                break;
            case 1:
                if (reader.webView == view) {
                    BaseBookView.appendScriptLog(reader, script);
                }
                break;
            default:
                if (reader.webView == view) {
                    reader.handleLinkClick(script);
                }
                break;
        }
    }
}
