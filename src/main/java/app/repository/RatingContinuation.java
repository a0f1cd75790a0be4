/*
 * Continuation for BookSyncRepository.postReadingProgress: invokeSuspend stores the resumed value
 * and re-enters postReadingProgress(0, 0.0, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class RatingContinuation extends ContinuationImpl {
    public BookSyncRepository savedState;
    public Object result;
    public int label;
    public final BookSyncRepository owner;

    public RatingContinuation(BookSyncRepository bookSyncRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added and the rest kept, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.postReadingProgress(0, 0.0d, this);
    }
}
