/*
 * Continuation for AuthRepository.checkEmailAvailability: it holds the resumed value and calls
 * checkEmailAvailability(null, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class NotificationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository owner;

    public NotificationContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit alone; label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkEmailAvailability(null, this);
    }
}
