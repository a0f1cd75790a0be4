/*
 * Continuation for BookSyncRepository.syncBookmark: on resume it stores the value in result, flags
 * label and calls syncBookmark again with itself as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncBookmarkContinuation extends ContinuationImpl {
  public BookSyncRepository savedOwner;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public SyncBookmarkContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // OR with Integer.MIN_VALUE keeps any lower bits of label.
    this.label |= Integer.MIN_VALUE;
    return this.owner.syncBookmark(null, this);
  }
}
