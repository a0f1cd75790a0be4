package app.click;

/** Hilt's injector of EntryActivity: the activity component implements it; EntryActivity has no injected fields. */
public interface EntryActivityInjector {
}
