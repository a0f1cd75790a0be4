/*
 * Continuation for BookSyncRepository.syncHighlightState: on resume it keeps the incoming value in
 * result, flags label and calls syncHighlightState again with itself, returning that call's
 * result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.reader.TrackInfo;

public final class SyncHighlightStateContinuation extends ContinuationImpl {
  /**
   * None of the saved fields is touched inside this class.
   */
  public TrackInfo savedTrack;

  public BookSyncRepository savedOwner;

  public int savedIndex;

  public boolean savedFlag;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public SyncHighlightStateContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Sets the sign bit; a label of 1 becomes Integer.MIN_VALUE | 1.
    this.label |= Integer.MIN_VALUE;
    return this.owner.syncHighlightState(null, 0, false, this);
  }
}
