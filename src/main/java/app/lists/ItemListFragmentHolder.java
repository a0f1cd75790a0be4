/*
 * Holds one constant, 0, in a class that has only a private constructor.
 */
package app.lists;

/** The static the shared dialog listener (DialogDismissListener kind 12) reads; written from that caller. */
public final class ItemListFragmentHolder {
    public static final int singleSpanCount = 0;

    private ItemListFragmentHolder() {
    }
}
