/*
 * Continuation for BookSyncRepository.removeBookmark: resuming stores the value in result, flags
 * label and re-enters removeBookmark with this object, returning whatever that call returns.
 */
package app.repository;

import com.alrevik.ekitapyurdu.data.model.Bookmark;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveBookmarkContinuation extends ContinuationImpl {
  /**
   * This class never reads or writes the bookmark or the saved fields.
   */
  public Bookmark bookmark;

  public BookSyncRepository savedOwner;

  public long savedId;

  public long savedTimestamp;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public RemoveBookmarkContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Sets the sign bit of label; a label of 3 becomes Integer.MIN_VALUE | 3.
    this.label |= Integer.MIN_VALUE;
    return this.owner.removeBookmark(0L, false, this);
  }
}
