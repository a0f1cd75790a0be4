/*
 * Coroutine body that prunes the cache and temp directories down to the names in keepNames, using
 * CacheFileFilter kind 0 for the cache directory and kind 1 for the temp directory.
 */
package app.goal.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.List;

public final class DeleteStaleFilesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<?> keepNames;

    public DeleteStaleFilesJob(List<?> keepNames, Continuation continuation) {
        super(2, continuation);
        this.keepNames = keepNames;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new DeleteStaleFilesJob(keepNames, continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // create passes keepNames on to the new job, so the body run here uses the same list; its
        // result is dropped for Unit.
        DeleteStaleFilesJob job = (DeleteStaleFilesJob) create(obj, (Continuation) continuation);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // One try covers both passes, so a failed deletion in the cache directory skips the temp
        // directory, and every Throwable is swallowed.
        try {
            File file = new File(GoalCacheState.cacheDirPath);
            File file2 = new File(GoalCacheState.tempDirPath);
            if (file.isDirectory()) {
                file.list(new CacheFileFilter(0, keepNames));
            }
            if (file2.isDirectory()) {
                file2.list(new CacheFileFilter(1, keepNames));
            }
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
