/*
 * Coroutine body that deletes the temporary EPUB file kept for one id in the cache directory, if
 * it exists, ignoring the delete result and any Throwable.
 */
package app.goal.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;

public final class DeleteTempEpubJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String epubId;

    public DeleteTempEpubJob(String epubId, Continuation continuation) {
        super(2, continuation);
        this.epubId = epubId;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new DeleteTempEpubJob(epubId, continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        DeleteTempEpubJob job = (DeleteTempEpubJob) create(obj, (Continuation) continuation);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // For epubId "42" the path is cacheDirPath followed by "/temp-42.epub".
            String str = GoalCacheState.cacheDirPath + "/temp-" + this.epubId + ".epub";
            File file = new File(str);
            // Returning Unit after the try means a missing file, a failed delete and a thrown
            // error all look the same to the caller.
            if (file.exists()) {
                file.delete();
            }
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
