package app.bridge;

/**
 * Factory bound to one index of its owning switching provider; the index is fixed at construction.
 */
public final class IndexedViewModelFactory implements f1.b_2 {
    public final int index;
    public final SwitchingProvider owner;

    public IndexedViewModelFactory(SwitchingProvider owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
