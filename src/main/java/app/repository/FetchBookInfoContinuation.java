/*
 * Continuation for BookSyncRepository.fetchBookInfo: each resume stores the value in result, flags
 * label and calls fetchBookInfo again with this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBookInfoContinuation extends ContinuationImpl {
  public BookSyncRepository savedOwner;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public FetchBookInfoContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Sets the sign bit of label without clearing any lower bits.
    this.label |= Integer.MIN_VALUE;
    return this.owner.fetchBookInfo(null, this);
  }
}
