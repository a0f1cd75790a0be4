package app.settings;

/** Hilt's injector of SettingsFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface SettingsFragmentInjector {
}
