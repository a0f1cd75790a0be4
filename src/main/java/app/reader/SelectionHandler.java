package app.reader;

/** Listener or host type the reader view holds; the host set with its setter is cast to the app's class where called. */
public interface SelectionHandler {
}
