/*
 * Continuation for BookSyncRepository.postBookmarkDeletion: on resume it keeps the value in result
 * and calls postBookmarkDeletion(0, false, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class ShelfContinuation extends ContinuationImpl {
    public BookSyncRepository savedState;
    public Object result;
    public int label;
    public final BookSyncRepository owner;

    public ShelfContinuation(BookSyncRepository bookSyncRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, turning label 1 into 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.postBookmarkDeletion(0, false, this);
    }
}
