/*
 * Continuation for BookRepository.addFavorite: on resume it stores the incoming value, flags label
 * and re-enters addFavorite with itself as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddFavoriteContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  public int label;

  public Object result;

  public final BookRepository owner;

  public AddFavoriteContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Sets only the sign bit of label; the other bits stay as they were.
    this.label |= Integer.MIN_VALUE;
    return this.owner.addFavorite(null, this);
  }
}
