/*
 * Continuation for BookRepository.toggleFavorite: resuming stores the value, flags label and
 * re-enters toggleFavorite with this object as its continuation, returning its result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleFavoriteContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  public int label;

  public Object result;

  public final BookRepository owner;

  public ToggleFavoriteContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit of label is set.
    this.label |= Integer.MIN_VALUE;
    return this.owner.toggleFavorite(0, false, this);
  }
}
