/*
 * Continuation for BookSyncRepository.postReadingTime: each resume records the value in result,
 * flags label and re-enters postReadingTime with this object as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostReadingTimeContinuation extends ContinuationImpl {
  public BookSyncRepository savedOwner;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public PostReadingTimeContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // OR with Integer.MIN_VALUE changes only the sign bit.
    this.label |= Integer.MIN_VALUE;
    return this.owner.postReadingTime(null, this);
  }
}
