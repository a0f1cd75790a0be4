package app.goal.ui;

import id.p_2;

import java.io.File;

/**
 * Runs a single filter over the cache directory only; the temp directory is left untouched.
 */
public final class ClearCacheDirJob extends dd.f_2 implements p_2 {
    public ClearCacheDirJob(bd.e_2 continuation) {
        super(2, continuation);
    }

    @Override
    public bd.e_2 b(Object obj, bd.e_2 continuation) {
        return new ClearCacheDirJob(continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        ClearCacheDirJob job = new ClearCacheDirJob((bd.e_2) continuation);
        job.l(xc.k_2.a);
        return xc.k_2.a;
    }

    @Override
    public Object l(Object obj) {
        com.bumptech.glide.d_2.d0(obj);
        try {
            File file = new File(GoalCacheState.cacheDirPath);
            if (file.isDirectory()) {
                file.list(new b8.g_2(5));
            }
            return xc.k_2.a;
        } catch (Throwable unused) {
            return xc.k_2.a;
        }
    }
}
