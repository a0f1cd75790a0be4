/*
 * isHeader is the only member that each subclass must supply.
 */
package app.reader;

/**
 * A list entry that may be a section header.
 */
public abstract class BaseItem {
    public abstract boolean isHeader();
}
