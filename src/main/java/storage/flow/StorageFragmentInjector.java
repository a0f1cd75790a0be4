package storage.flow;

/** Hilt's injector of a fragment whose class is not in the tree: the fragment component (app/bridge/ActivityCImpl) implements it. */
public interface StorageFragmentInjector {
}
