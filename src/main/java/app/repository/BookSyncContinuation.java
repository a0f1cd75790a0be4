/*
 * Continuation for BookRemoteDataSource.fetchBookItem: after resuming, it keeps the incoming value
 * in result and hands itself back to fetchBookItem.
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class BookSyncContinuation extends ContinuationImpl {
    public final BookRemoteDataSource owner;
    public BookRemoteDataSource savedInput;
    public Object result;
    public int label;

    public BookSyncContinuation(BookRemoteDataSource bookRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.owner = bookRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit with MIN_VALUE leaves the lower bits alone: label 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchBookItem(this);
    }
}
