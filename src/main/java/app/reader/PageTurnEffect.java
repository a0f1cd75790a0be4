/*
 * Page-turn animation choices; ReaderTask's flip handling compares against Curl.
 */
package app.reader;

public enum PageTurnEffect {
    None,
    Slide,
    Curl;

    private PageTurnEffect() {
    }
}
