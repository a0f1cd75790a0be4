package app.reader;

import java.util.ArrayList;

/**
 * The highlights of a chapter that the reader view draws (R8 merged this list into Sentry's JSON
 * node stack; the stack's methods are in JsonNodeStackLibraryKinds, out of the build).
 */
public final class JsonNodeStack {

    public final ArrayList items;

    public JsonNodeStack(int i) {
        this.items = new ArrayList();
    }

    public JsonNodeStack() {
        this.items = new ArrayList();
    }

    public JsonNodeStack(ArrayList arrayList) {
        if (arrayList == null) {
            this.items = new ArrayList(0);
        } else {
            this.items = new ArrayList(arrayList);
        }
    }

    public void push(TrackInfo item) {
        this.items.add(item);
    }

    public void add(TrackInfo item) {
        this.items.add(item);
    }

    public int size() {
        return this.items.size();
    }

}
