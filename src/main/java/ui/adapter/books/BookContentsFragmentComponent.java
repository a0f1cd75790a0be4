package ui.adapter.books;

/** Hilt's injector of BookContentsFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface BookContentsFragmentComponent {
}
