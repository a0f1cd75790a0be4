/*
 * Runnable that reads its owner view's anchor offsets and then reports source through a branch
 * picked by kind. Kinds 0 to 3 all take the same path, calling yc.i_2.p with the key "src" and
 * source; kind 4 and any other value pass source to onFootnoteClick on the view's click listener.
 */
package app.reader;

import app.bridge.ReaderCallbacks;

public final class CallbackTask implements Runnable {
    public final int kind;

    public final String source;

    public final BaseBookView owner;

    /**
     * kind picks the branch in run; owner supplies the anchors and the click listener.
     */
    public CallbackTask(BaseBookView baseBookView, String str, int i) {
        this.kind = i;
        this.owner = baseBookView;
        this.source = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // clickListener must be a non-null ReaderCallbacks: the cast throws
                // ClassCastException for another ClickListener and getClass throws
                // NullPointerException on null, both before source is sent.
                ClickListener clickListener = this.owner.clickListener;
                this.owner.getLeftOffset(this.owner.anchorStart);
                this.owner.getTopOffset(this.owner.anchorEnd);
                ((ReaderCallbacks) clickListener).getClass();
                String str = this.source;
                yc.i_2.p("src", str);
                return;
            case 1:
                ClickListener clickListener2 = this.owner.clickListener;
                this.owner.getLeftOffset(this.owner.anchorStart);
                this.owner.getTopOffset(this.owner.anchorEnd);
                ((ReaderCallbacks) clickListener2).getClass();
                String str2 = this.source;
                yc.i_2.p("src", str2);
                return;
            case 2:
                ClickListener clickListener3 = this.owner.clickListener;
                this.owner.getLeftOffset(this.owner.anchorStart);
                this.owner.getTopOffset(this.owner.anchorEnd);
                ((ReaderCallbacks) clickListener3).getClass();
                String str3 = this.source;
                yc.i_2.p("src", str3);
                return;
            case 3:
                ClickListener clickListener4 = this.owner.clickListener;
                this.owner.getLeftOffset(this.owner.anchorStart);
                this.owner.getTopOffset(this.owner.anchorEnd);
                ((ReaderCallbacks) clickListener4).getClass();
                String str4 = this.source;
                yc.i_2.p("src", str4);
                return;
            // Kind 4 and the default differ from kinds 0 to 3 by reading anchorEnd with
            // getLeftOffset rather than getTopOffset, and by calling onFootnoteClick.
            case 4:
                ClickListener clickListener5 = this.owner.clickListener;
                this.owner.getLeftOffset(this.owner.anchorStart);
                this.owner.getLeftOffset(this.owner.anchorEnd);
                ((ReaderCallbacks) clickListener5).onFootnoteClick(this.source);
                return;
            default:
                ClickListener clickListener6 = this.owner.clickListener;
                this.owner.getLeftOffset(this.owner.anchorStart);
                this.owner.getLeftOffset(this.owner.anchorEnd);
                ((ReaderCallbacks) clickListener6).onFootnoteClick(this.source);
                return;
        }
    }
}
