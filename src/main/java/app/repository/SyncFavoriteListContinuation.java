/*
 * Continuation for BookRepository.syncFavoriteList: each resume records the incoming value, flags
 * label and re-enters syncFavoriteList with this object, returning what that call returns.
 */
package app.repository;

import app.contents.RecyclerItemWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncFavoriteListContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  /**
   * The saved item is neither read nor written in this class.
   */
  public RecyclerItemWrapper savedItem;

  public int label;

  public Object result;

  public final BookRepository owner;

  public SyncFavoriteListContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit of label changes.
    this.label |= Integer.MIN_VALUE;
    return this.owner.syncFavoriteList(null, this);
  }
}
