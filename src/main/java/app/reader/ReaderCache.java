/*
 * The constructor only forms the path; File creates no folder, so the folder exists only once
 * something makes it.
 */
package app.reader;

import android.content.Context;

import java.io.File;

/** The reader view's page store: a folder in the app's cache directory. */
public final class ReaderCache implements PageCache {
    public final File directory;

    public ReaderCache(Context context) {
        this.directory = new File(context.getCacheDir(), "pages");
    }
}
