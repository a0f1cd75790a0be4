/*
 * Continuation for BookRepository.searchBooks: on resume it keeps the value in result, flags label
 * and calls searchBooks again with itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchBooksContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  public int label;

  public Object result;

  public final BookRepository owner;

  public SearchBooksContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Sets the sign bit and keeps the other bits of label.
    this.label |= Integer.MIN_VALUE;
    return this.owner.searchBooks(null, this);
  }
}
