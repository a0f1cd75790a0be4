/*
 * A Runnable that, when it runs, calls toggleUi on the view's click listener if one is set. x and
 * y are stored, but run does not read them.
 */
package app.reader;

/**
 * A tap on the page (type 0 of the page script's click event) passed on to the click listener;
 * the point is kept with it.
 */
public final class HighlightShareTask implements Runnable {
    public final BaseBookView reader;
    public final int x;
    public final int y;

    public HighlightShareTask(BaseBookView reader, int x, int y) {
        this.reader = reader;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        if (reader.clickListener != null) {
            reader.clickListener.toggleUi();
        }
    }
}
