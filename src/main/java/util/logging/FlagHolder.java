package util.logging;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class FlagHolder {
    static {
        // The logger name is derived from the class itself, so renaming or moving the class
        // changes which logger is looked up.
        final String className = FlagHolder.class.getName();
        // Only looks the logger up; the instance is not kept.
        Logger.getLogger(className);
        initialized = new AtomicBoolean(false);
    }

    /**
     * Starts false on class load; callers share this single flag across all threads.
     */
    public static final AtomicBoolean initialized;
}
