/*
 * Continuation for BookSyncRepository.checkSession: it holds the resumed value in result and calls
 * checkSession(0, null, this) again.
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class CategoryContinuation extends ContinuationImpl {
    public final BookSyncRepository owner;
    public BookSyncRepository savedState;
    public Object result;
    public int label;

    public CategoryContinuation(BookSyncRepository bookSyncRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // MIN_VALUE sets just the sign bit, so label 2 becomes 0x80000002 and keeps its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkSession(0, null, this);
    }
}
