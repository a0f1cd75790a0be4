/*
 * Each script result is stored on the chapter found by the view's pageIndex, passed to the page
 * controller, and then given the kind's extra step. An index outside the spine items drops the
 * result, and nothing is stored.
 */
package app.reader;

import android.webkit.ValueCallback;

/**
 * Receives a chapter's text from the page script (getTextInBody), keeps it on the chapter's
 * spine item and hands it to the host to store. Kind 0 only stores it; kind 1 (paging end) also
 * marks the chapter ready and loads the page; kind 2 (text to speech) hands the text to the speech reader.
 */
public final class BodyTextCallback implements ValueCallback<String> {
    public final BaseBookView reader;
    public final ReaderWebView view;
    public final int kind;

    public BodyTextCallback(BaseBookView reader, ReaderWebView view, ReaderWebView target, int kind) {
        this.reader = reader;
        // A non-null target replaces view, so pageIndex and pendingScroll are read from and set on
        // target.
        this.view = target != null ? target : view;
        this.kind = kind;
    }

    public BodyTextCallback(BaseBookView reader, int kind, ReaderWebView view) {
        this(reader, view, view, kind);
    }

    @Override
    public void onReceiveValue(String value) {
        int index = view.pageIndex;
        if (index < 0 || index >= reader.book.spineItems.size()) {
            return;
        }
        SpineItem item = (SpineItem) reader.book.spineItems.get(index);
        // Unescaping runs before cleaning, and item.text keeps only the cleaned text.
        item.text = reader.cleanText(reader.unescapeScriptResult(value));
        TextProvider provider = reader.pageController;
        // A null controller skips the save; a non-null one must also be a PositionListener, or the
        // cast throws.
        if (provider != null) {
            // The host stores it for this chapter (its itemRef), where the next opening reads it (getSelectedText).
            ((PositionListener) provider).onPositionSaved(item.text, reader.bookId, index);
        }
        if (kind == 1) {
            // The chapter is already in state 2 when loadPageIfReady runs.
            item.state = 2;
            reader.loadPageIfReady(index);
            view.pendingScroll = true;
        } else if (kind == 2 && item.text != null && !item.text.isEmpty()) {
            reader.animation.speak(item.text, reader.bookId, index);
            reader.animation.paused = true;
        }
    }
}
