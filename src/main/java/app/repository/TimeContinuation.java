/*
 * Continuation for BookSyncRepository.syncReadingTime with a Time slot that invokeSuspend leaves
 * unset. On resume it records the value in result and calls syncReadingTime(null, this).
 */
package app.repository;

import com.alrevik.ekitapyurdu.data.model.Time;
import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class TimeContinuation extends ContinuationImpl {
    public final BookSyncRepository owner;
    public BookSyncRepository savedState;
    public Time savedTime;
    public Object result;
    public int label;

    public TimeContinuation(BookSyncRepository bookSyncRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets just the sign bit, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncReadingTime(null, this);
    }
}
