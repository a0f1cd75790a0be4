/*
 * Continuation for BookRemoteDataSource.fetchBookList: invokeSuspend stores the value it is
 * resumed with and re-enters fetchBookList(0, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SyncContinuation extends ContinuationImpl {
    public final BookRemoteDataSource owner;
    public BookRemoteDataSource savedInput;
    public Object result;
    public int label;

    public SyncContinuation(BookRemoteDataSource bookRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.owner = bookRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // MIN_VALUE adds only the top bit, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchBookList(0, this);
    }
}
