package app.goal;

/** Hilt's injector of GoalFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface GoalFragmentInjector {
}
