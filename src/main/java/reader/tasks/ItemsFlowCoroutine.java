/*
 * Turns each TrackInfo into a RecyclerItemWrapper. create stores the incoming value in scope on a
 * new instance, and invoke then calls invokeSuspend on that instance and returns the wrapper it
 * makes.
 */
package reader.tasks;

import app.contents.RecyclerItemWrapper;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.reader.TrackInfo;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ItemsFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    public ItemsFlowCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ItemsFlowCoroutine inTask = new ItemsFlowCoroutine(continuation);
        inTask.scope = value;
        return inTask;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A value that is not a TrackInfo fails here with ClassCastException, before any wrapper
        // is built.
        return ((ItemsFlowCoroutine) create((TrackInfo) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TrackInfo trackInfo = (TrackInfo) this.scope;
        // The constants 0 and 6 are passed to the wrapper unchanged.
        return new RecyclerItemWrapper(trackInfo, 0, 6);
    }
}
