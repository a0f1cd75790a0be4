/*
 * Coroutine body that walks both the cache and the temp directory paths held in GoalCacheState,
 * each through its own b8.g_2 filter kind (3 and 4), and ends with Unit whatever happens.
 */
package app.goal.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;

public final class ClearCacheDirsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearCacheDirsJob(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ClearCacheDirsJob(continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        ClearCacheDirsJob job = new ClearCacheDirsJob((Continuation) continuation);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Both directories share one try, so a Throwable from the cache pass also skips the temp
        // pass, and neither failure reaches the caller.
        try {
            File file = new File(GoalCacheState.cacheDirPath);
            File file2 = new File(GoalCacheState.tempDirPath);
            // Each path is visited only when it names a directory; any other path is skipped
            // silently.
            if (file.isDirectory()) {
                file.list(new b8.g_2(3));
            }
            if (file2.isDirectory()) {
                file2.list(new b8.g_2(4));
            }
            return Unit.INSTANCE;
        } catch (Throwable unused) {
            return Unit.INSTANCE;
        }
    }
}
