/*
 * Continuation for BookSyncRepository.downloadBook: on resume it stores the incoming value, flags
 * label and calls downloadBook again with itself, returning whatever that returns.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadBookContinuation extends ContinuationImpl {
  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public DownloadBookContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit of label changes.
    this.label |= Integer.MIN_VALUE;
    return this.owner.downloadBook(null, null, null, null, null, this);
  }
}
