package app.reader;

/** Hears of the page text the reader view extracted (setExtractText). */
public interface PositionListener {
    /** The text of the page on show, keyed by positionKey, for the host to store. */
    void onPositionSaved(String positionKey, int pageIndex, int pageCount);
}
