/*
 * Continuation for BookSyncRepository.saveReadingTime: resuming records the incoming value, flags
 * label and re-enters saveReadingTime with this object as the continuation, returning that call's
 * result.
 */
package app.repository;

import com.alrevik.ekitapyurdu.data.model.Time;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveReadingTimeContinuation extends ContinuationImpl {
  public BookSyncRepository savedOwner;

  /**
   * The time and saved fields are not read or written in this class.
   */
  public Time time;

  public int savedIndex;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public SaveReadingTimeContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit of label is set.
    this.label |= Integer.MIN_VALUE;
    return this.owner.saveReadingTime(null, this);
  }
}
