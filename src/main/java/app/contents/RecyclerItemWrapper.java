/*
 * Pairs a list item with its adapter position and a deleted flag. Equality covers all three
 * fields, so wrappers can be compared and logged by value.
 */
package app.contents;

public final class RecyclerItemWrapper<T> {
    public final T item;
    public int position;
    public boolean isDeleted;

    public RecyclerItemWrapper(T item, int position) {
        // Mask 0 keeps the position as given.
        this(item, position, 0);
    }

    // Bit 2 of the defaults mask replaces the given position with -1.
    public RecyclerItemWrapper(T item, int position, int defaultsMask) {
        // For example, a mask of 2 or 6 turns position 7 into -1, while a mask of 4 keeps 7.
        if ((defaultsMask & 2) != 0) {
            position = -1;
        }
        this.item = item;
        this.position = position;
        this.isDeleted = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecyclerItemWrapper)) {
            return false;
        }
        RecyclerItemWrapper recyclerItemWrapper = (RecyclerItemWrapper) obj;
        if (!yc.i_2.e(this.item, recyclerItemWrapper.item) || this.position != recyclerItemWrapper.position || this.isDeleted != recyclerItemWrapper.isDeleted) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        T item = this.item;
        // An item hash of 10, position 2 and not deleted give (10 * 31 + 2) * 31 = 9672. position
        // and isDeleted are mutable, so changing either one changes the hash.
        int result = ((item == null ? 0 : item.hashCode()) * 31 + this.position) * 31;
        return result + (this.isDeleted ? 1 : 0);
    }

    public final String toString() {
        return "RecyclerItemWrapper(item=" + this.item + ", position=" + this.position + ", isDeleted=" + this.isDeleted + ")";
    }
}
