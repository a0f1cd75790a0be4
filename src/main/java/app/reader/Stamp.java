/*
 * Pairs a text and its owning view with the creation time in epoch milliseconds.
 */
package app.reader;

import java.util.Date;

public final class Stamp
{
    public final long time;
    public final String text;
    public final BaseBookView owner;

    public Stamp(BaseBookView owner, String text)
    {
        this.owner = owner;
        this.time = (new Date()).getTime();
        this.text = text;
    }


}
