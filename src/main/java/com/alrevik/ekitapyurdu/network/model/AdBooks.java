/*
 * Holds a numeric id and a string id2. Both take part in equals, hashCode and toString, while only
 * id2 is exposed through a getter.
 */
package com.alrevik.ekitapyurdu.network.model;

import yc.Intrinsics;

public final class AdBooks {

    private int id;

    private String id2;

    public final String getId2() {
        return this.id2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdBooks)) {
            return false;
        }
        AdBooks adBooks = (AdBooks) obj;
        // The int ids are compared with == first, so id2 is compared only when they match.
        return this.id == adBooks.id && Intrinsics.areEqual(this.id2, adBooks.id2);
    }

    @Override
    public final int hashCode() {
        // id2 must be non-null. For example, id 3 gives 3 * 31 = 93, and id2's hash is added to
        // that.
        return this.id2.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        int id = this.id;
        String id2 = this.id2;
        StringBuilder builder = new StringBuilder("AdBooks(id=");
        builder.append(id);
        builder.append(", id2=");
        builder.append(id2);
        builder.append(")");
        return builder.toString();
    }
}
