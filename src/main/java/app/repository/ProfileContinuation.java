/*
 * Continuation owned by a StateMachineCollector; resuming places the value in result and calls
 * emit(null, this) again.
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.flow.StateMachineCollector;

public final class ProfileContinuation extends ContinuationImpl {
    public Object result;
    public final StateMachineCollector owner;
    public int label;

    public ProfileContinuation(StateMachineCollector stateMachineCollector, Continuation continuation) {
        super(continuation);
        this.owner = stateMachineCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; label 2 becomes 0x80000002 and its low bits remain.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
