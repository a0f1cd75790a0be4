package app.reader;

/** Hears of taps on the link regions of a page. */
public interface LinkListener {
    /** A tap on a region that links to the target. */
    void onLinkTapped(LinkTarget target);

    /** A tap on a link that runs over several regions, both ends visible. */
    void onLinkRangeTapped(LinkTarget target, LinkArea first, LinkArea last);
}
