/*
 * Continuation for BookRepository.fetchProfile: on resume it stores the value, flags label and
 * calls fetchProfile again with itself as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchProfileContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  public int label;

  public Object result;

  public final BookRepository owner;

  public FetchProfileContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Sets just the sign bit of label.
    this.label |= Integer.MIN_VALUE;
    return this.owner.fetchProfile(null, this);
  }
}
