/*
 * Holds one option's name and value, untyped and null until assigned; the constructor sets
 * neither.
 */
package display;

/**
 * An option element of com.apple.ibooks.display-options.xml: its name and text value.
 */
public final class OptionEntry {
    public Object name;
    public Object value;

    public OptionEntry(int kind, int flags) {
    }
}
