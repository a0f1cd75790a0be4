package ui.kyorder;

/** Hilt's injector of KyOrdersFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface KyOrdersFragmentInjector {
}
