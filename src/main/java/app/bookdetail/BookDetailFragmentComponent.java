package app.bookdetail;

/** Hilt's injector of BookDetailFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface BookDetailFragmentComponent {
}
