/*
 * One callback taking the kind code and the source string together.
 */
package app.reader;

/** Hears of clicks on media in the page: kind 0 video, 1 audio, 2 iframe, 3 image, with the element's source. */
public interface MediaListener {
    void onMediaClicked(int kind, String source);
}
