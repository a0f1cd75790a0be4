/*
 * Continuation for BookSyncRepository.refreshBookmarks: it holds the resumed value and calls
 * refreshBookmarks(0, 0, this) again.
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class ReviewContinuation extends ContinuationImpl {
    public BookSyncRepository savedState;
    public Object result;
    public int label;
    public final BookSyncRepository owner;

    public ReviewContinuation(BookSyncRepository bookSyncRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is added, so label 1 becomes 0x80000001 with low bits kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshBookmarks(0, 0, this);
    }
}
