package app.readersettings;

/** Hilt's injector of UiMoreBottomSheetFragment: the fragment component (app/bridge/ActivityCImpl) implements it. */
public interface ReaderSettingsFragmentInjector {
}
