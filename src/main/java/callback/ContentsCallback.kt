package callback

/** The contents sheet as its list adapter holds it (the row click casts it back to the sheet). */
interface ContentsCallback
