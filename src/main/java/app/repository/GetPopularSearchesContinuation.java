/*
 * Continuation for BookRepository.getPopularSearches: resuming records the value in result, flags
 * label and re-enters getPopularSearches with this object, returning its result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetPopularSearchesContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  public int label;

  public Object result;

  public final BookRepository owner;

  public GetPopularSearchesContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Sets only the sign bit of label.
    this.label |= Integer.MIN_VALUE;
    return this.owner.getPopularSearches(this);
  }
}
