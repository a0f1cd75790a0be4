package app.statisticsdetail;

/** Hilt's injector of StatisticsDetailFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface StatisticsDetailFragmentInjector {
}
