/*
 * Continuation owned by a StateMachineCollector: invokeSuspend saves the resumed value in result,
 * then calls emit(null, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.flow.StateMachineCollector;

public final class RequestContinuation extends ContinuationImpl {
    public Object result;
    public final StateMachineCollector owner;
    public int label;

    public RequestContinuation(StateMachineCollector stateMachineCollector, Continuation continuation) {
        super(continuation);
        this.owner = stateMachineCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Just the sign bit is set; label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
