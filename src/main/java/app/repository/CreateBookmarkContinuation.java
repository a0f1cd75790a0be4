/*
 * Continuation for BookSyncRepository.createBookmark: resuming stores the incoming value in
 * result, flags label and re-enters createBookmark with this object, returning its result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateBookmarkContinuation extends ContinuationImpl {
  public BookSyncRepository savedOwner;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public CreateBookmarkContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // OR with Integer.MIN_VALUE leaves the lower bits of label unchanged.
    this.label |= Integer.MIN_VALUE;
    return this.owner.createBookmark(null, this);
  }
}
