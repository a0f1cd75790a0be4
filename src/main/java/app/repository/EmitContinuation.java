/*
 * Continuation for StateMachineCollector.emit: resuming records the value in result, flags label
 * and calls emit again with this object as its continuation.
 */
package app.repository;

import app.flow.StateMachineCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
  public int label;

  public Object result;

  public final StateMachineCollector owner;

  public EmitContinuation(StateMachineCollector stateMachineCollector, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = stateMachineCollector;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps any lower bits.
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
