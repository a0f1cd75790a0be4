/*
 * Immutable value that pairs a font name with a size and compares instances by both fields.
 */
package app.bridge;

public final class EPubFontSettings {
    public final String fontName;
    public final int fontSize;

    public EPubFontSettings(String str, int i) {
        this.fontName = str;
        this.fontSize = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EPubFontSettings)) {
            return false;
        }
        EPubFontSettings ePubFontSettings = (EPubFontSettings) obj;
        // Equality uses the same two fields that hashCode mixes, so equal objects get equal
        // hashes.
        return yc.i_2.e(this.fontName, ePubFontSettings.fontName) && this.fontSize == ePubFontSettings.fontSize;
    }

    @Override
    public final int hashCode() {
        // fontName must be non-null here. Example: name "A" (hash 65) with size 16 gives 65*31+16
        // = 2031.
        return this.fontName.hashCode()*31 + this.fontSize;
    }

    @Override
    public final String toString() {
        String str = this.fontName;
        int i = this.fontSize;
        return "EPubFontSettings(fontName=" + str + ", fontSize=" + i + ")";
    }
}
