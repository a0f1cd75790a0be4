package app.reader;

/** Loads the stored highlights of one chapter for the reader view. */
public interface HighlightLoader {
    JsonNodeStack loadHighlights(int chapterIndex);
}
