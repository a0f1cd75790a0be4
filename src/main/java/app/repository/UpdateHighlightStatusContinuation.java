/*
 * Continuation for BookSyncRepository.updateHighlightStatus: on resume it stores the incoming
 * value, flags label and calls updateHighlightStatus again with itself, returning its result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateHighlightStatusContinuation extends ContinuationImpl {
  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public UpdateHighlightStatusContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit of label changes.
    this.label |= Integer.MIN_VALUE;
    return this.owner.updateHighlightStatus(null, false, this);
  }
}
