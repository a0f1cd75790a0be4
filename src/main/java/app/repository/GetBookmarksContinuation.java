/*
 * Continuation for BookRepository.getBookmarks: each resume keeps the value in result, flags label
 * and re-enters getBookmarks with this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetBookmarksContinuation extends ContinuationImpl {
  public BookRepository savedOwner;

  public int label;

  public Object result;

  public final BookRepository owner;

  public GetBookmarksContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Sets the sign bit; other bits of label stay.
    this.label |= Integer.MIN_VALUE;
    return this.owner.getBookmarks(null, this);
  }
}
