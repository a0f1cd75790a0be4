/*
 * Continuation for BookRepository.fetchSession: each resume records the incoming value, flags
 * label and re-enters fetchSession with this object, returning that call's result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSessionContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  public int label;

  public Object result;

  public final BookRepository owner;

  public FetchSessionContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit of label changes.
    this.label |= Integer.MIN_VALUE;
    return this.owner.fetchSession(this);
  }
}
