/*
 * Continuation for BookSyncRepository.fetchBookmark: on resume it records the incoming value,
 * flags label and re-enters fetchBookmark with itself as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBookmarkContinuation extends ContinuationImpl {
  public BookSyncRepository savedOwner;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public FetchBookmarkContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // OR with Integer.MIN_VALUE changes only the sign bit of label.
    this.label |= Integer.MIN_VALUE;
    return this.owner.fetchBookmark(0, this);
  }
}
