/*
 * Posts the captured page number into brightnessState of ReaderActivityViewModel. invoke creates a
 * fresh copy through create and runs it at once; the code has no suspension point, so the result
 * is always Unit.
 */
package reader.tasks;

import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EmitPageNumberCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReaderActivityViewModel viewModel;
    public final int page;

    public EmitPageNumberCoroutine(ReaderActivityViewModel readerActivityViewModel, int page, Continuation continuation) {
        super(2, continuation);
        this.viewModel = readerActivityViewModel;
        this.page = page;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EmitPageNumberCoroutine(this.viewModel, this.page, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EmitPageNumberCoroutine coroutine = (EmitPageNumberCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Integer.valueOf may hand back a cached box for small numbers, such as 0 to 127, instead
        // of allocating a new one.
        this.viewModel.brightnessState.postValue(Integer.valueOf(page));
        return Unit.INSTANCE;
    }
}
