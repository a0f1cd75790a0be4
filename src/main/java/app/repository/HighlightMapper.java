/*
 * A two-argument suspend lambda whose invoke goes through create, so each call gets its own
 * instance holding the highlight. invokeSuspend then returns HighlightKt.toTrackInfo for that
 * highlight, with no suspension point in between.
 */
package app.repository;

import kotlin.ResultKt;
import com.alrevik.ekitapyurdu.data.model.Highlight;
import com.alrevik.ekitapyurdu.data.model.HighlightKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Suspend lambda converting a stored Highlight into its model form through toTrackInfo.
 */
public final class HighlightMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object highlight;

    public HighlightMapper(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HighlightMapper highlightMapper = new HighlightMapper(continuation);
        highlightMapper.highlight = obj;
        return highlightMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to Highlight throws ClassCastException for any other argument type before an
        // instance is made.
        return ((HighlightMapper) create((Highlight) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invoke passes Unit.INSTANCE, so this throws only when resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        return HighlightKt.toTrackInfo((Highlight) this.highlight);
    }
}
