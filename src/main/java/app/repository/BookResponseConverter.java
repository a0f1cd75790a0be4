/*
 * Arity-two suspend lambda that turns a BookResponse into a Book through BookResponseKt.toBook.
 * invoke makes a fresh instance through create, stores the response in it and runs invokeSuspend
 * at once, so no call shares state with another.
 */
package app.repository;

import kotlin.ResultKt;
import com.alrevik.ekitapyurdu.network.model.BookResponse;
import com.alrevik.ekitapyurdu.network.model.BookResponseKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BookResponseConverter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;

    public BookResponseConverter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BookResponseConverter bookResponseConverter = new BookResponseConverter(continuation);
        bookResponseConverter.response = obj;
        return bookResponseConverter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to BookResponse throws ClassCastException for any other argument type, before
        // create runs.
        return ((BookResponseConverter) create((BookResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invoke passes Unit.INSTANCE, which is not a failure Result, so on that path this never
        // throws.
        ResultKt.throwOnFailure(obj);
        return BookResponseKt.toBook((BookResponse) this.response);
    }
}
