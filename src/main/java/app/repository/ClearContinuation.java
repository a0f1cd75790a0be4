/*
 * Continuation for BookRemoteDataSource.fetchBookshelf: resuming stores the value in result and
 * passes this object back into fetchBookshelf.
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class ClearContinuation extends ContinuationImpl {
    public final BookRemoteDataSource owner;
    public BookRemoteDataSource savedInput;
    public Object result;
    public int label;

    public ClearContinuation(BookRemoteDataSource bookRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.owner = bookRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR touches only the sign bit: label 1 becomes 0x80000001, low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchBookshelf(this);
    }
}
