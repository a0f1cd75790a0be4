/*
 * Coroutine body that lists the cache directory through the b8.g_2 filter of kind 5 when its path
 * names a directory. It swallows any Throwable, so the job always ends with Unit.
 */
package app.goal.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;

public final class ClearCacheDirJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearCacheDirJob(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ClearCacheDirJob(continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // Builds a fresh job and runs its body at once on the calling thread; the body's result is
        // dropped and Unit is returned.
        ClearCacheDirJob job = new ClearCacheDirJob((Continuation) continuation);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            File file = new File(GoalCacheState.cacheDirPath);
            if (file.isDirectory()) {
                file.list(new b8.g_2(5));
            }
            return Unit.INSTANCE;
        } catch (Throwable unused) {
            return Unit.INSTANCE;
        }
    }
}
