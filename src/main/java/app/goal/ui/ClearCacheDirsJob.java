package app.goal.ui;

import id.p_2;

import java.io.File;

/**
 * Coroutine job that runs filename filters over the cache and temp directories; the filters do the
 * work.
 */
public final class ClearCacheDirsJob extends dd.f_2 implements p_2 {
    public ClearCacheDirsJob(bd.e_2 continuation) {
        super(2, continuation);
    }

    @Override
    public bd.e_2 b(Object obj, bd.e_2 continuation) {
        return new ClearCacheDirsJob(continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        ClearCacheDirsJob job = new ClearCacheDirsJob((bd.e_2) continuation);
        // Runs the body directly and returns Unit whatever the body produced.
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
                // The listing result is discarded; it is called only so the filter sees every
                // name.
                file.list(new b8.g_2(3));
            }
            if (file2.isDirectory()) {
                file2.list(new b8.g_2(4));
            }
            return xc.k_2.a;
        } catch (Throwable unused) {
            return xc.k_2.a;
        }
    }
}
