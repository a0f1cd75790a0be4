package app.main;

/** Hilt's injector of MainActivity: the activity component implements it; MainActivity has no injected fields. */
public interface MainActivityInjector {
}
