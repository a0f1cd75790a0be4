/*
 * Continuation for BookRepository.saveBookmark: each resume keeps the value in result, flags label
 * and re-enters saveBookmark with this object, returning its result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveBookmarkContinuation extends ContinuationImpl {
  /**
   * Neither saved field is used inside this class.
   */
  public Object savedArgument;

  public Object savedValue;

  public int label;

  public Object result;

  public final BookRepository owner;

  public SaveBookmarkContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Sets the sign bit of label only.
    this.label |= Integer.MIN_VALUE;
    return this.owner.saveBookmark(null, this);
  }
}
