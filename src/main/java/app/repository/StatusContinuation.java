/*
 * Continuation for BookRemoteDataSource.fetchCart: it saves the resumed value in result and passes
 * itself back into fetchCart.
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class StatusContinuation extends ContinuationImpl {
    public final BookRemoteDataSource owner;
    public BookRemoteDataSource savedInput;
    public Object result;
    public int label;

    public StatusContinuation(BookRemoteDataSource bookRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.owner = bookRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the rest; label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchCart(this);
    }
}
