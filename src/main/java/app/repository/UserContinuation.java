/*
 * Continuation for BookRemoteDataSource.fetchUserProfile: invokeSuspend stores the delivered value
 * and hands itself back to fetchUserProfile.
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class UserContinuation extends ContinuationImpl {
    public final BookRemoteDataSource owner;
    public BookRemoteDataSource savedInput;
    public Object result;
    public int label;

    public UserContinuation(BookRemoteDataSource bookRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.owner = bookRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUserProfile(this);
    }
}
