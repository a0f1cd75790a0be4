/*
 * Continuation for BookRepository.setItemEnabled: each resume stores the incoming value, flags
 * label and re-enters setItemEnabled with this object, returning its result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetItemEnabledContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  public int label;

  public Object result;

  public final BookRepository owner;

  public SetItemEnabledContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit of label changes.
    this.label |= Integer.MIN_VALUE;
    return this.owner.setItemEnabled(0, false, this);
  }
}
