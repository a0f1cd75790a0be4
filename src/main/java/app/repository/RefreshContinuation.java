/*
 * Continuation bound to a StateMachineCollector; on resume it records the delivered value and
 * re-enters emit with null and itself.
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.flow.StateMachineCollector;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public final StateMachineCollector owner;
    public int label;

    public RefreshContinuation(StateMachineCollector stateMachineCollector, Continuation continuation) {
        super(continuation);
        this.owner = stateMachineCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing MIN_VALUE keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
