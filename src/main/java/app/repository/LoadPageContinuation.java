/*
 * Continuation for BookRepository.loadPage: resuming keeps the value, flags label and re-enters
 * loadPage with this object as its continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPageContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  public int label;

  public Object result;

  public final BookRepository owner;

  public LoadPageContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit of label changes.
    this.label |= Integer.MIN_VALUE;
    return this.owner.loadPage(0, this);
  }
}
