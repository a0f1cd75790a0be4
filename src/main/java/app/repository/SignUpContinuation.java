/*
 * Continuation for AuthRepository.signUp: on resume it records the value, flags label and calls
 * signUp again with itself as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignUpContinuation extends ContinuationImpl {
  public AuthRepository savedOwner;

  public int label;

  public Object result;

  public final AuthRepository owner;

  public SignUpContinuation(AuthRepository authRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = authRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Sets just the sign bit of label.
    this.label |= Integer.MIN_VALUE;
    return this.owner.signUp(null, this);
  }
}
