/*
 * Continuation for BookRepository.getBookDetail: on resume it records the value, flags label and
 * calls getBookDetail again with itself, returning that call's result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetBookDetailContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  public int label;

  public Object result;

  public final BookRepository owner;

  public GetBookDetailContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit of label is set.
    this.label |= Integer.MIN_VALUE;
    return this.owner.getBookDetail(null, this);
  }
}
