/*
 * Public fields only; hasMediaOverlay is a separate flag that nothing here ties to the
 * mediaOverlay string.
 */
package app.reader;

/**
 * One OPF manifest item; strings start empty so missing attributes read as "".
 */
public final class ManifestItem {
    public String id = "";
    public String href = "";
    public String mediaType = "";
    public String properties = "";
    public String mediaOverlay = "";
    public boolean hasMediaOverlay;
}
