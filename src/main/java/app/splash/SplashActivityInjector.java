package app.splash;

/** Hilt's injector of SplashActivity: the activity component implements it; SplashActivity has no injected fields. */
public interface SplashActivityInjector {
}
