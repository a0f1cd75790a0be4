/*
 * Sets the captured page value into selectedColor of ReaderViewModel, without checking any state
 * first. invoke runs a fresh instance built by create with Unit, so the update happens before
 * invoke returns.
 */
package reader.tasks;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PageEmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReaderViewModel viewModel;
    public final int page;

    public PageEmitCoroutine(int page, ReaderViewModel readerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = readerViewModel;
        this.page = page;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ReaderViewModel readerViewModel = this.viewModel;
        return new PageEmitCoroutine(this.page, readerViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PageEmitCoroutine coroutine = (PageEmitCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // new Integer always allocates a separate box, unlike Integer.valueOf, which may reuse a
        // cached one.
        this.viewModel.selectedColor.setValue(new Integer(page));
        return Unit.INSTANCE;
    }
}
