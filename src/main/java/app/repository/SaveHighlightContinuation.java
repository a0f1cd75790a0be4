/*
 * Continuation for BookSyncRepository.saveHighlight: on resume it stores the value, flags label
 * and calls saveHighlight again with itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveHighlightContinuation extends ContinuationImpl {
  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public SaveHighlightContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // OR with Integer.MIN_VALUE leaves the lower bits of label.
    this.label |= Integer.MIN_VALUE;
    return this.owner.saveHighlight(null, this);
  }
}
