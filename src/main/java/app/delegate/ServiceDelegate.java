package app.delegate;

import app.reader.BaseBookView;

/** The reader's role of the decompiled merged class: the content loader asks it which book resources to hold back. */
public final class ServiceDelegate {

    public Object target;

    public ServiceDelegate(Object target) {
        this.target = target;
    }

    // Blocks stylesheets unless they are allowed, and fonts that are not loaded yet.
    public boolean isBlockedResource(String str) {
        // With no reader options nothing is blocked, so every resource loads.
        if (((BaseBookView) this.target).readerOptions == null) {
            return false;
        }

        // A URL is blocked in two cases: a stylesheet while styles are overridden and not yet
        // applied or not yet loaded, or a font file while a selection is pending and that exact
        // URL is not in loadedFonts. Otherwise it loads.
        if ((!str.contains(".css") || !((BaseBookView) this.target).readerOptions.overrideStyles || ((BaseBookView) this.target).stylesApplied) &&
                (!str.contains(".css") || ((BaseBookView) this.target).stylesLoaded) &&
                (!str.contains(".ttf") || !((BaseBookView) this.target).hasPendingSelection() || ((BaseBookView) this.target).loadedFonts.contains(str)) &&
                (!str.contains(".otf") || !((BaseBookView) this.target).hasPendingSelection() || ((BaseBookView) this.target).loadedFonts.contains(str)) &&
                (!str.contains(".woff") || !((BaseBookView) this.target).hasPendingSelection() || ((BaseBookView) this.target).loadedFonts.contains(str)) &&
                (!str.contains(".woff2") || !((BaseBookView) this.target).hasPendingSelection() || ((BaseBookView) this.target).loadedFonts.contains(str))) {
            return false;
        }
        return true;
    }
}
