package app.reader;

/** The reader view's store of rendered pages (ReaderCache is the one the view builds). */
public interface PageCache {
}
