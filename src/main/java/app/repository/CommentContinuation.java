/*
 * Continuation for AuthRepository.login: invokeSuspend records the delivered value and then calls
 * login(null, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class CommentContinuation extends ContinuationImpl {
    public final AuthRepository owner;
    public AuthRepository savedState;
    public Object result;
    public int label;

    public CommentContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit alone; label 1 becomes 0x80000001, so its lower bits survive.
        this.label |= Integer.MIN_VALUE;
        return this.owner.login(null, this);
    }
}
