/*
 * Continuation for BookSyncRepository.checkBookmarkExists: on resume it stores the value, flags
 * label and calls checkBookmarkExists again with itself as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckBookmarkExistsContinuation extends ContinuationImpl {
  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public CheckBookmarkExistsContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit of label is set; any lower bits remain.
    this.label |= Integer.MIN_VALUE;
    return this.owner.checkBookmarkExists(0L, false, this);
  }
}
