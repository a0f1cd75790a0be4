/*
 * A footnote tap reaches onFootnoteClick with the link's href string.
 */
package app.reader;

/** Hears of taps on the page and on footnote links. */
public interface ClickListener {
    /** A tap that is no link: show or hide the host's controls. */
    void toggleUi();

    void onFootnoteClick(String href);
}
