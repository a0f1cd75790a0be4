/*
 * Continuation for BookSyncRepository.postHighlightType: invokeSuspend keeps the resumed value and
 * re-enters postHighlightType(null, null, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class DeleteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BookSyncRepository owner;

    public DeleteContinuation(BookSyncRepository bookSyncRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // MIN_VALUE sets the sign bit alone; label 1 becomes 0x80000001 and the low bits stay.
        this.label |= Integer.MIN_VALUE;
        return this.owner.postHighlightType(null, null, this);
    }
}
