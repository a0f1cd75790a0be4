/*
 * Continuation for BookSyncRepository.getSyncData: on resume it keeps the incoming value, flags
 * label and calls getSyncData again with itself as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetSyncDataContinuation extends ContinuationImpl {
  public BookSyncRepository savedOwner;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public GetSyncDataContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // OR with Integer.MIN_VALUE keeps any lower bits of label.
    this.label |= Integer.MIN_VALUE;
    return this.owner.getSyncData(null, this);
  }
}
