/*
 * Continuation for BookSyncRepository.postSync: on resume it keeps the incoming value, flags label
 * and calls postSync again with itself, returning that call's result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostSyncContinuation extends ContinuationImpl {
  public BookSyncRepository savedOwner;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public PostSyncContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit of label is set.
    this.label |= Integer.MIN_VALUE;
    return this.owner.postSync(null, this);
  }
}
