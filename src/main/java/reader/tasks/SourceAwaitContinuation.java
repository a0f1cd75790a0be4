/*
 * Holds the suspended state of a StateMachineCollector.emit call. On resume, invokeSuspend records
 * the value in result, marks label as resumed and calls emit again, passing itself as the
 * continuation.
 */
package reader.tasks;

import continuation.Continuation;
import app.flow.StateMachineCollector;
import suspending.BaseContinuation;

public final class SourceAwaitContinuation extends BaseContinuation {

    public final StateMachineCollector source;
    public Object result;
    /**
     * Each resume through invokeSuspend sets the top bit; the other bits keep the value they had
     * before.
     */
    public int label;

    public SourceAwaitContinuation(StateMachineCollector stateMachineCollector, Continuation continuation) {
        super(continuation);
        this.source = stateMachineCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
