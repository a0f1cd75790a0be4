package app.syvidor;

/** Hilt's injector of SyviDorFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface SyviDorFragmentInjector {
}
