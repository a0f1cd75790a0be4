/*
 * Continuation for BookRepository.getUserByName: each resume stores the value, flags label and
 * re-enters getUserByName with this object, returning that call's result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserByNameContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  public int label;

  public Object result;

  public final BookRepository owner;

  public GetUserByNameContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit of label is set.
    this.label |= Integer.MIN_VALUE;
    return this.owner.getUserByName(null, this);
  }
}
