/*
 * Suspend lambda of arity two that maps a BookResponse to a Book with BookResponseKt.toBook. Each
 * invoke goes through create, so every call works on its own new instance and the caller's
 * continuation.
 */
package app.repository;

import kotlin.ResultKt;
import com.alrevik.ekitapyurdu.network.model.BookResponse;
import com.alrevik.ekitapyurdu.network.model.BookResponseKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BookResponseMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;

    public BookResponseMapper(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BookResponseMapper bookResponseMapper = new BookResponseMapper(continuation);
        bookResponseMapper.response = obj;
        return bookResponseMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are cast first, so a non-BookResponse first argument fails here with
        // ClassCastException.
        return ((BookResponseMapper) create((BookResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only when the value is a failed Result; the Unit passed by invoke passes
        // through.
        ResultKt.throwOnFailure(obj);
        return BookResponseKt.toBook((BookResponse) this.response);
    }
}
