package app.bridge;

/**
 * Each get call returns a new instance.
 */
public final class ActivityRetainedComponentProvider implements wc.a_2 {
    @Override
    public final Object get() {
        return new sc.g_2();
    }
}
