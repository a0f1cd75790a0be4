/*
 * Plain list builder that keeps insertion order and duplicates. The public field a and the method
 * a share one name.
 */
package i1;

import java.util.ArrayList;

/** Dagger's SetBuilder under the name the decompiled callers use: a(value) adds, a holds the values. */
public final class e_2 {
    public final ArrayList a = new ArrayList();

    public final void a(Object value) { a.add(value); }
}
