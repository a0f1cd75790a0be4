/*
 * Wraps a TrackInfo into a RecyclerItemWrapper. create keeps the incoming value in scope on a new
 * instance, and invoke runs it straight away, returning the wrapper instead of Unit.
 */
package reader.tasks;

import app.contents.RecyclerItemWrapper;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.reader.TrackInfo;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SeedItemsFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    public SeedItemsFlowCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SeedItemsFlowCoroutine inTask = new SeedItemsFlowCoroutine(continuation);
        inTask.scope = value;
        return inTask;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a TrackInfo; any other type throws ClassCastException at this cast.
        return ((SeedItemsFlowCoroutine) create((TrackInfo) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TrackInfo trackInfo = (TrackInfo) this.scope;
        // Each call builds a new wrapper, with the fixed arguments 0 and 6.
        return new RecyclerItemWrapper(trackInfo, 0, 6);
    }
}
