package app.contents;

/** Hilt's injector of MainContentsFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface ContentsFragmentInjector {
}
