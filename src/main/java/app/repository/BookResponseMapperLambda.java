/*
 * Suspend lambda of two arguments that turns a BookResponse into a book: create copies the first
 * argument into a fresh instance, and invokeSuspend maps that stored response with toBook.
 */
package app.repository;

import com.alrevik.ekitapyurdu.network.model.BookResponse;
import kotlin.ResultKt;
import com.alrevik.ekitapyurdu.network.model.BookResponseKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BookResponseMapperLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Holds the value passed to create; invokeSuspend casts it to BookResponse, so any other type
   * fails with a ClassCastException.
   */
  public Object response;

  public BookResponseMapperLambda(Continuation paramContinuation) {
    super(2, paramContinuation);
  }

  @Override
  public final Continuation create(Object paramObject, Continuation paramContinuation) {
    BookResponseMapperLambda bookResponseMapperLambda = new BookResponseMapperLambda(paramContinuation);
    bookResponseMapperLambda.response = paramObject;
    return bookResponseMapperLambda;
  }

  @Override
  public final Object invoke(Object paramObject, Object paramContinuation) {
    // Passes Unit.INSTANCE as the resume value, which throwOnFailure lets through.
    return ((BookResponseMapperLambda)create(paramObject, (Continuation)paramContinuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    // Rethrows if the resume value is a failed Result; otherwise the value is ignored.
    ResultKt.throwOnFailure(paramObject);
    return BookResponseKt.toBook((BookResponse)this.response);
  }
}
