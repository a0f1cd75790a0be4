package tuple;

/** Kotlin's Pair as the decompiled callers read it: two values in the fields first and second. */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
