package settings.more;

/** Hilt's injector of SettingsMoreFragment: the fragment component (app/bridge/ActivityCImpl) implements it; the fragment has no injected fields. */
public interface SettingsMoreFragmentInjector {
}
