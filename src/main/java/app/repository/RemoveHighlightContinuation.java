/*
 * Continuation for BookRepository.removeHighlight: on resume it records the incoming value, flags
 * label and calls removeHighlight again with itself as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveHighlightContinuation extends ContinuationImpl {
  /**
   * Both saved fields are untouched by this class.
   */
  public Object savedArgument;

  public Object savedValue;

  public int label;

  public Object result;

  public final BookRepository owner;

  public RemoveHighlightContinuation(BookRepository bookRepository, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRepository;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit of label changes.
    this.label |= Integer.MIN_VALUE;
    return this.owner.removeHighlight(null, this);
  }
}
