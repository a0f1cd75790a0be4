package app.goal.ui;

import id.p_2;

import java.io.File;
import java.util.List;

/**
 * Deletes files in the cache and temp directories whose base name is not in keepNames.
 */
public final class DeleteStaleFilesJob extends dd.f_2 implements p_2 {
    public final List<?> keepNames;

    public DeleteStaleFilesJob(List<?> keepNames, bd.e_2 continuation) {
        super(2, continuation);
        this.keepNames = keepNames;
    }

    @Override
    public bd.e_2 b(Object obj, bd.e_2 continuation) {
        return new DeleteStaleFilesJob(keepNames, continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        DeleteStaleFilesJob job = (DeleteStaleFilesJob) b(obj, (bd.e_2) continuation);
        job.l(xc.k_2.a);
        return xc.k_2.a;
    }

    @Override
    public Object l(Object obj) {
        com.bumptech.glide.d_2.d0(obj);
        try {
            File file = new File(GoalCacheState.cacheDirPath);
            File file2 = new File(GoalCacheState.tempDirPath);
            if (file.isDirectory()) {
                // Kind 0 is for the cache directory, kind 1 for the temp directory.
                file.list(new CacheFileFilter(0, keepNames));
            }
            if (file2.isDirectory()) {
                file2.list(new CacheFileFilter(1, keepNames));
            }
        } catch (Throwable unused) {
        }
        return xc.k_2.a;
    }
}
