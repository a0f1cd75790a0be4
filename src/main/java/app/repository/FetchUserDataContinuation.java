/*
 * Continuation for BookRepository.fetchUserData: on resume it keeps the value in result, flags
 * label and calls fetchUserData again with itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserDataContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  public int label;

  public Object result;

  public final BookRepository owner;

  public FetchUserDataContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // OR with Integer.MIN_VALUE keeps the lower bits of label.
    this.label |= Integer.MIN_VALUE;
    return this.owner.fetchUserData(this);
  }
}
