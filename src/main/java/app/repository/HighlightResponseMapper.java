/*
 * Suspend lambda that turns a HighlightResponse into an entity via HighlightResponseKt.toEntity.
 * invoke builds a fresh instance through create, stores the response in it and runs invokeSuspend
 * with Unit straight away, so calls never share the stored response.
 */
package app.repository;

import kotlin.ResultKt;
import com.alrevik.ekitapyurdu.network.model.HighlightResponse;
import com.alrevik.ekitapyurdu.network.model.HighlightResponseKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class HighlightResponseMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object highlightResponse;

    public HighlightResponseMapper(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HighlightResponseMapper highlightResponseMapper = new HighlightResponseMapper(continuation);
        highlightResponseMapper.highlightResponse = obj;
        return highlightResponseMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a HighlightResponse fails here with ClassCastException.
        return ((HighlightResponseMapper) create((HighlightResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unit from invoke is not a failure value, so this rethrows only on a failed Result.
        ResultKt.throwOnFailure(obj);
        return HighlightResponseKt.toEntity((HighlightResponse) this.highlightResponse);
    }
}
