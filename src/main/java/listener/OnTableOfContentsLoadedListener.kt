package listener

/** The reader activity as the contents sheet holds it (the sheet calls no member of it). */
interface OnTableOfContentsLoadedListener
