/*
 * Uses File.list's filter callback only for its side effects. Each name is deleted or kept
 * according to kind, and accept always returns true, so nothing is filtered out.
 */
package b8;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.io.FilesKt;

/**
 * The cache jobs' filename filters, one class with a kind; they act on each name as File.list
 * passes it (the listing itself is dropped). Kind 5 (ClearCacheDirJob, at splash) deletes the
 * decrypted temp-&lt;id&gt;.epub copies that an open book leaves in the cache folder. Kinds 3 and 4
 * (ClearCacheDirsJob, AppInitializer.runInBackground) empty the cache folder (all but its fonts
 * folder) and the temp folder of covers.
 */
public final class g_2 implements FilenameFilter {
    /**
     * Chooses the branch in accept and is fixed at construction.
     */
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        switch (kind) {
            case 3:
                // The cache folder: every book file and folder goes; the fonts folder stays.
                if (!name.equals("fonts")) {
                    FilesKt.deleteRecursively(new File(dir, name));
                }
                return true;
            case 4:
                // The temp folder (cover images): everything goes.
                FilesKt.deleteRecursively(new File(dir, name));
                return true;
            case 5:
                // Both ends must match: temp-12.epub is deleted, while 12.epub and temp-12.jpg
                // stay.
                if (name.startsWith("temp-") && name.endsWith(".epub")) {
                    // A plain delete is enough here, since these are single files rather than
                    // folders.
                    new File(dir, name).delete();
                }
                return true;
            // Any other kind deletes nothing.
            default:
                return true;
        }
    }
}
