/*
 * Continuation for BookRemoteDataSource.deleteBookFiles, with count and name slots that
 * invokeSuspend leaves alone. Resuming stores the value in result and calls deleteBookFiles(null,
 * 0, 0, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SaveContinuation extends ContinuationImpl {
    public int count;
    public final BookRemoteDataSource owner;
    public BookRemoteDataSource savedInput;
    public String savedName;
    public Object result;
    public int label;

    public SaveContinuation(BookRemoteDataSource bookRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.owner = bookRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits kept: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteBookFiles(null, 0, 0, this);
    }
}
