/*
 * Exposes DEFAULT_SIZE, always 0, which Duration's initializer reads; loading the class also
 * creates four ThreadLocals.
 */
package app.util.time;

public abstract class ThreadLocalHolder {
    public static final int DEFAULT_SIZE;

    static {
        DEFAULT_SIZE = 0;
        ThreadLocal[] threadLocals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocals[i] = new ThreadLocal<>();
        }
    }
}
