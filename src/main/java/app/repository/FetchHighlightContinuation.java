/*
 * Continuation for BookSyncRepository.fetchHighlight: resuming keeps the value in result, flags
 * label and calls fetchHighlight again with this object, returning its result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchHighlightContinuation extends ContinuationImpl {
  public BookSyncRepository savedOwner;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public FetchHighlightContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit is set; lower bits of label remain.
    this.label |= Integer.MIN_VALUE;
    return this.owner.fetchHighlight(null, this);
  }
}
