package app.bridge;

/** Hilt's injector of BaseApplication: the application component implements it. */
public interface ApplicationInjector {
}
