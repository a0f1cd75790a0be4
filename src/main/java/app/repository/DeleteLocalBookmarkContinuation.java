/*
 * Continuation for BookSyncRepository.deleteLocalBookmark: each resume stores the value in result,
 * flags label and re-enters deleteLocalBookmark with this object as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteLocalBookmarkContinuation extends ContinuationImpl {
  /**
   * Neither saved field is read or written here.
   */
  public BookSyncRepository savedOwner;

  public int savedIndex;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public DeleteLocalBookmarkContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Sets the sign bit of label and keeps its other bits.
    this.label |= Integer.MIN_VALUE;
    return this.owner.deleteLocalBookmark(0, this);
  }
}
