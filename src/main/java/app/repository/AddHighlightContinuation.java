/*
 * Continuation for BookSyncRepository.addHighlight: each resume records the value in result, flags
 * label and calls addHighlight again with this object, returning that call's result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.reader.TrackInfo;

public final class AddHighlightContinuation extends ContinuationImpl {
  /**
   * The saved fields are not read or written by anything in this class.
   */
  public TrackInfo savedTrack;

  public int savedIndex;

  public BookSyncRepository savedOwner;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public AddHighlightContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit changes, so a label of 2 becomes Integer.MIN_VALUE | 2.
    this.label |= Integer.MIN_VALUE;
    return this.owner.addHighlight(null, 0, false, this);
  }
}
