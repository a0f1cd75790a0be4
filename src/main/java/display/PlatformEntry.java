/*
 * Holds a platform's name, null until assigned, and a raw ArrayList that starts empty for its
 * option entries.
 */
package display;

import java.util.ArrayList;

/**
 * A platform element of com.apple.ibooks.display-options.xml with its option entries.
 */
public final class PlatformEntry {
    public Object name;
    public Object options = new ArrayList();

    public PlatformEntry(int kind) {
    }
}
