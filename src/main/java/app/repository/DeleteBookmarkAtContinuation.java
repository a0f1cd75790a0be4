/*
 * Continuation for BookSyncRepository.deleteBookmarkAt: on resume it keeps the incoming value,
 * flags label and calls deleteBookmarkAt again with itself, returning that call's result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteBookmarkAtContinuation extends ContinuationImpl {
  /**
   * No code in this class touches the saved fields.
   */
  public double savedRatio;

  public BookSyncRepository savedOwner;

  public int savedIndex;

  public int savedCount;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public DeleteBookmarkAtContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit is set, so a label of 1 becomes Integer.MIN_VALUE | 1.
    this.label |= Integer.MIN_VALUE;
    return this.owner.deleteBookmarkAt(0, 0, 0.0, false, this);
  }
}
