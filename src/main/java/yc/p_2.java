/*
 * A list whose size is always zero. get throws IndexOutOfBoundsException for every index, and add
 * or set throw UnsupportedOperationException as AbstractList does.
 */
package yc;

import java.util.AbstractList;

/** Kotlin's EmptyList under the name the decompiled callers use: s is the one empty, read-only list. */
public final class p_2 extends AbstractList {
    public static final p_2 s = new p_2();

    @Override
    public Object get(int index) { throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + "."); }

    @Override
    public int size() { return 0; }
}
