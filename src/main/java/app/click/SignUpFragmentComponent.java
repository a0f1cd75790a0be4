package app.click;

/** Hilt's injector of SignUpFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface SignUpFragmentComponent {
}
