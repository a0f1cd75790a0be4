/*
 * Both fields start unset: time at 0 and result at null.
 */
package app.reader;

/** A click the page script reported: when, and its result text. */
public class ClickEvent {
    public long time;
    public String result;
}
