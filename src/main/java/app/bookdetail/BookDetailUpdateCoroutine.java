/*
 * Carries a fragment and a loaded result into a coroutine body that calls
 * BookDetailFragment.setUiFromResult. create copies both fields into a new instance bound to the
 * given continuation, and invoke runs that copy's body at once with Unit. The body unpacks the
 * BookResponse from the SuccessResult. Nothing in the body suspends, so all of its work finishes
 * inside the call to invoke.
 */
package app.bookdetail;

import com.alrevik.ekitapyurdu.network.model.BookResponse;
import kotlin.ResultKt;
import com.alrevik.ekitapyurdu.ui.main.book_detail.BookDetailFragment;

import app.remote.ApiResult;
import app.remote.SuccessResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlin.Unit;

// Coroutine step that applies a successfully loaded book to the detail screen.
public final class BookDetailUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookDetailFragment fragment;
    public final ApiResult result;

    /**
     * The result must be a SuccessResult holding a BookResponse, or the cast in invokeSuspend fails.
     */
    public BookDetailUpdateCoroutine(BookDetailFragment bookDetailFragment, ApiResult apiResult, Continuation continuation) {
        super(2, continuation);
        this.fragment = bookDetailFragment;
        this.result = apiResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BookDetailUpdateCoroutine(this.fragment, this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // obj reaches create but is not stored, so only the fragment and result captured at
        // construction reach the body.
        BookDetailUpdateCoroutine coroutine = (BookDetailUpdateCoroutine) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed kotlin.Result; the Unit passed by invoke
        // goes through.
        ResultKt.throwOnFailure(obj);
        BookDetailFragment.setUiFromResult((BookResponse) ((SuccessResult) this.result).value, this.fragment);
        return Unit.INSTANCE;
    }
}
