package app.reader;

/** Hears of a highlight the user made. */
public interface HighlightListener {
    void onHighlightSaved(TrackInfo highlight);
}
