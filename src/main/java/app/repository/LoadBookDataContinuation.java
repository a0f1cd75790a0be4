/*
 * Continuation for BookSyncRepository.loadBookData: on resume it records the incoming value in
 * result, flags label and calls loadBookData again with itself, returning what that returns.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadBookDataContinuation extends ContinuationImpl {
  /**
   * None of the saved fields is read or written in this class.
   */
  public Object savedOwner;

  public boolean savedFlag;

  public String savedKey;

  public String savedValue;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public LoadBookDataContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Sets the sign bit of label and leaves the rest.
    this.label |= Integer.MIN_VALUE;
    return this.owner.loadBookData(null, null, false, this);
  }
}
