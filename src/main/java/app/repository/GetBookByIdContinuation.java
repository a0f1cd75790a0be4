/*
 * Continuation for BookRepository.getBookById: resuming stores the incoming value, flags label and
 * re-enters getBookById with this object as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetBookByIdContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  public int label;

  public Object result;

  public final BookRepository owner;

  public GetBookByIdContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Sets the sign bit of label only.
    this.label |= Integer.MIN_VALUE;
    return this.owner.getBookById(0, this);
  }
}
