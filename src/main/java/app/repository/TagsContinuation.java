/*
 * Continuation for BookRemoteDataSource.syncLibrary with an input slot and two List slots that
 * invokeSuspend never writes. Resuming stores the value in result and calls syncLibrary(this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import java.util.List;

public final class TagsContinuation extends ContinuationImpl {
    public final BookRemoteDataSource owner;
    public Object savedInput;
    public List savedList;
    public List savedResponse;
    public Object result;
    public int label;

    public TagsContinuation(BookRemoteDataSource bookRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.owner = bookRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: label 2 becomes 0x80000002, and its low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncLibrary(this);
    }
}
