/*
 * Builds one value from a token stream by keeping a stack of open lists, maps and pending keys.
 * readNode handles one token per call: it pushes a u0_2 or v0_2 when one opens and a w0_2 for a
 * key. addValue stores a scalar into whatever is on top, and completeValue folds a closed
 * container into the one below. Reading stops once a call reports that a single entry is left.
 */
package app.reader;

import app.storage.ValueSource;

import java.util.ArrayList;

/**
 * Stack of partly built JSON nodes; the bottom entry is the root value (Sentry's JSON reader, the
 * library side of the merged JsonNodeStack; nothing in the app calls it).
 */
public final class JsonNodeStackLibraryKinds {

    private final ArrayList items = new ArrayList();

    /**
     * Returns null on an empty stack rather than throwing.
     */
    public io.sentry.t0_2 peek() {
        ArrayList arrayList = this.items;
        if (arrayList.isEmpty()) {
            return null;
        }
        return (io.sentry.t0_2) arrayList.get(arrayList.size() - 1);
    }

    /**
     * Pops a finished container and attaches it to the map under its key, or to the list below it;
     * true means only the root is left.
     */
    public boolean completeValue() {
        // Worked case {"a":1}: a v0_2 is pushed, then a w0_2 for "a", and addValue pops the key
        // and puts 1 into the map. The closing brace then finds one entry left, so true ends
        // reading with the map as the only entry.
        boolean z = items.size() == 1;
        if (z) {
            return true;
        }
        // The finished container comes off first, so the peek below sees what encloses it.
        io.sentry.t0_2 node = peek();
        pop();
        // A key on top of the stack means the value belongs to a map, so both the value and the
        // key are popped before the map is reached.
        if (peek() instanceof io.sentry.w0_2) {
            io.sentry.w0_2 key = (io.sentry.w0_2) peek();
            pop();
            io.sentry.v0_2 map = (io.sentry.v0_2) peek();
            // Any piece may be null, for example when the key was the bottom entry. Then nothing
            // is stored and reading goes on.
            if (key != null && node != null && map != null) {
                map.a.put(key.a, node.getValue());
            }
        } else if (peek() instanceof io.sentry.u0_2) {
            io.sentry.u0_2 list = (io.sentry.u0_2) peek();
            if (node != null && list != null) {
                list.a.add(node.getValue());
            }
        }
        return false;
    }

    /**
     * The first value becomes the root and ends reading; a null first value returns false so
     * reading goes on.
     */
    public boolean addValue(io.sentry.s0_2 valueReader) {
        Object value = valueReader.f();
        boolean z = false;
        // An empty stack means the value stands at top level, with no container around it.
        if (peek() == null) {
            if (value == null) {
                return false;
            }
            // A top-level scalar is pushed as the only entry, so true ends reading at once.
            io.sentry.x0_2 root = new io.sentry.x0_2(value);
            items.add(root);
            return true;
        }
        // After a key, the value goes into the map below it; inside a list it is appended.
        if (peek() instanceof io.sentry.w0_2) {
            io.sentry.w0_2 key = (io.sentry.w0_2) peek();
            pop();
            ((io.sentry.v0_2) peek()).a.put(key.a, value);
            return z;
        } else if (peek() instanceof io.sentry.u0_2) {
            ((io.sentry.u0_2) peek()).a.add(value);
            return z;
        }
        // With anything else on top, the value is not stored and false keeps reading.
        return z;
    }

    /**
     * Reads tokens recursively until a call reports the value complete, so deep nesting uses one
     * stack frame per token.
     */
    public void readNode(io.sentry.y0_2 jsonReader) {
        // The case numbers are positions from ordinal(), not names, so they follow the declaration
        // order of the type i0 returns.
        int i = jsonReader.i0().ordinal();
        boolean z = true;
        switch (i) {
            case 0:
                // opens a list
                jsonReader.b();
                items.add(new io.sentry.u0_2());
                z = false;
                break;
            case 1:
                // closes a list
                jsonReader.x();
                z = completeValue();
                break;
            case 2:
                // opens a map
                jsonReader.c();
                items.add(new io.sentry.v0_2());
                z = false;
                break;
            case 3:
                // closes a map
                jsonReader.y();
                z = completeValue();
                break;
            case 4:
                // map key
                items.add(new io.sentry.w0_2(jsonReader.Y()));
                z = false;
                break;
            case 5:
                z = addValue(new io.sentry.q0_2(jsonReader, 0));
                break;
            case 6:
                z = addValue(new androidx.fragment.app.g_2(this, 9, jsonReader));
                break;
            case 7:
                z = addValue(new io.sentry.q0_2(jsonReader, 1));
                break;
            case 8:
                jsonReader.a0();
                z = addValue(new ValueSource(9));
                break;
            // Case 9 leaves z true, which ends the recursion.
            case 9:
                break;
            default:
                z = false;
                break;
        }
        if (!z) {
            readNode(jsonReader);
        }
    }

    /**
     * Popping an empty stack does nothing.
     */
    public void pop() {
        ArrayList arrayList = this.items;
        if (arrayList.isEmpty()) {
            return;
        }
        arrayList.remove(arrayList.size() - 1);
    }
}
