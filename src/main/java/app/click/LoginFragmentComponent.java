package app.click;

/** Hilt's injector of LoginFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface LoginFragmentComponent {
}
