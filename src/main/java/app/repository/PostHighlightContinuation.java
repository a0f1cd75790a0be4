/*
 * Continuation for BookSyncRepository.postHighlight: on resume it stores the incoming value, flags
 * label and calls postHighlight again with itself, returning its result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostHighlightContinuation extends ContinuationImpl {
  public BookSyncRepository savedOwner;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public PostHighlightContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Sets just the sign bit of label.
    this.label |= Integer.MIN_VALUE;
    return this.owner.postHighlight(null, this);
  }
}
