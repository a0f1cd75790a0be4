/*
 * Continuation for BookSyncRepository.addBookmark: on resume it keeps the incoming value in
 * result, flags label and calls addBookmark again with itself, returning whatever that call
 * returns.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.reader.PageInformation;

public final class AddBookmarkContinuation extends ContinuationImpl {
  /**
   * Nothing in this class reads or writes the saved fields.
   */
  public BookSyncRepository savedOwner;

  public PageInformation savedPosition;

  public int savedIndex;

  public long savedOffset;

  public int label;

  public Object result;

  public final BookSyncRepository owner;

  public AddBookmarkContinuation(BookSyncRepository bookSyncRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookSyncRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // OR-ing in Integer.MIN_VALUE sets only the sign bit, so any lower bits already in label are
    // kept.
    this.label |= Integer.MIN_VALUE;
    return this.owner.addBookmark(null, 0, false, this);
  }
}
