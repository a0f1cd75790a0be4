/*
 * Continuation owned by a StateMachineCollector; invokeSuspend saves the value it is resumed with
 * and re-enters emit(null, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.flow.StateMachineCollector;

public final class CacheRequestContinuation extends ContinuationImpl {
    public Object result;
    public final StateMachineCollector owner;
    public int label;

    public CacheRequestContinuation(StateMachineCollector stateMachineCollector, Continuation continuation) {
        super(continuation);
        this.owner = stateMachineCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; for example label 1 turns into 0x80000001 with its low bits
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
