package app.bridge;

/** Hilt's injector of ReaderActivity: the activity component implements it; ReaderActivity has no injected fields. */
public interface ReaderActivityInjector {
}
