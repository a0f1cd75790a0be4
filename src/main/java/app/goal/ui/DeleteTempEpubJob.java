package app.goal.ui;

import id.p_2;

import java.io.File;

/**
 * Deletes the cached temp-<id>.epub file for one epub id.
 */
public final class DeleteTempEpubJob extends dd.f_2 implements p_2 {
    public final String epubId;

    public DeleteTempEpubJob(String epubId, bd.e_2 continuation) {
        super(2, continuation);
        this.epubId = epubId;
    }

    @Override
    public bd.e_2 b(Object obj, bd.e_2 continuation) {
        return new DeleteTempEpubJob(epubId, continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        DeleteTempEpubJob job = (DeleteTempEpubJob) b(obj, (bd.e_2) continuation);
        job.l(xc.k_2.a);
        return xc.k_2.a;
    }

    @Override
    public Object l(Object obj) {
        com.bumptech.glide.d_2.d0(obj);
        try {
            // A null id yields the name "temp-null.epub".
            String str = GoalCacheState.cacheDirPath + "/temp-" + this.epubId + ".epub";
            File file = new File(str);
            if (file.exists()) {
                // A false result from delete is ignored.
                file.delete();
            }
        } catch (Throwable unused) {
        }
        return xc.k_2.a;
    }
}
