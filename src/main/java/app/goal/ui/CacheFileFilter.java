/*
 * A FilenameFilter whose kind picks its job. Kinds 0 and 1 prune entries as File.list visits them
 * and return true for every name, so the deletions are the real result. Any other kind hands the
 * name to the given Predicate and returns its answer.
 */
package app.goal.ui;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

public final class CacheFileFilter implements FilenameFilter {
    public final int filterKind;
    public final Object filterArg;
    public CacheFileFilter(int filterKind, Object arg) {
        this.filterKind = filterKind;
        this.filterArg = arg;
    }

    // Kinds 0 and 1 delete entries whose name before the first "." is not in the kept list
    @Override
    public boolean accept(File dir, String name) {
        switch (filterKind) {
            case 0: {
                List<?> keepNames = (List<?>) filterArg;
                // Kind 0 differs from kind 1 only by this extra check of the name against "fonts"
                // before anything is deleted.
                if (!yc.i_2.e(name, "fonts")) {
                    // Only the part before the first "." is matched, so "abc.epub" checks "abc",
                    // and a name with no dot checks the whole name; filterArg must be a non-null
                    // List for kinds 0 and 1.
                    if (!keepNames.contains(kotlin.collections.CollectionsKt.first(kotlin.text.StringsKt.split(name, new String[]{"."}, false, 0)))) {
                        File file = new File(dir + "/" + name);
                        kotlin.io.FilesKt.deleteRecursively(file);
                    }
                }
                return true;
            }
            case 1: {
                List<?> keepNames = (List<?>) filterArg;
                if (!keepNames.contains(kotlin.collections.CollectionsKt.first(kotlin.text.StringsKt.split(name, new String[]{"."}, false, 0)))) {
                    File file2 = new File(dir + "/" + name);
                    kotlin.io.FilesKt.deleteRecursively(file2);
                }
                return true;
            }
            default:
                java.util.function.Predicate<String> existingFileHashCodes = (java.util.function.Predicate<String>) filterArg;
                return existingFileHashCodes.test(name);
        }
    }
}
