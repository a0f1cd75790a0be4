/*
 * Continuation for BookRemoteDataSource.fetchBookFile: on resume it keeps the incoming value,
 * flags label and re-enters fetchBookFile with itself, returning that call's result.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBookFileContinuation extends ContinuationImpl {
  public BookRemoteDataSource savedOwner;

  public int label;

  public Object result;

  public final BookRemoteDataSource owner;

  public FetchBookFileContinuation(BookRemoteDataSource bookRemoteDataSource, Continuation paramContinuation) {
    super(paramContinuation);
    this.owner = bookRemoteDataSource;
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // Only the sign bit of label is set; the other bits are preserved.
    this.label |= Integer.MIN_VALUE;
    return this.owner.fetchBookFile(0, false, this);
  }
}
