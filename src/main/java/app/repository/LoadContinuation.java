/*
 * Continuation for BookRemoteDataSource.fetchBookDetail: on resume it writes the value to result
 * and passes itself back to fetchBookDetail.
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public final BookRemoteDataSource owner;
    public BookRemoteDataSource savedInput;
    public Object result;
    public int label;

    public LoadContinuation(BookRemoteDataSource bookRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.owner = bookRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so label 1 turns into 0x80000001 and keeps its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchBookDetail(this);
    }
}
