package statistics;

/** Hilt's injector of StatisticsFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface StatisticsFragmentInjector {
}
