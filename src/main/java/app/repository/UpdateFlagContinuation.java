/*
 * Continuation for BookRepository.updateFlag: each resume keeps the value in result, flags label
 * and re-enters updateFlag with this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateFlagContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  public int label;

  public Object result;

  public final BookRepository owner;

  public UpdateFlagContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // OR with Integer.MIN_VALUE leaves the other bits of label.
    this.label |= Integer.MIN_VALUE;
    return this.owner.updateFlag(0, false, this);
  }
}
