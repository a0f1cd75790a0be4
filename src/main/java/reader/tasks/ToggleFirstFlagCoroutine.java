/*
 * Flips the Boolean held in firstFlag of ReaderViewModel each time it runs, with no condition.
 * invoke builds a fresh instance through create and runs it at once, so two runs in a row bring
 * the flag back to its starting value.
 */
package reader.tasks;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ToggleFirstFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReaderViewModel viewModel;

    public ToggleFirstFlagCoroutine(ReaderViewModel readerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = readerViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ToggleFirstFlagCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ToggleFirstFlagCoroutine coroutine = (ToggleFirstFlagCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ReaderViewModel viewModel = this.viewModel;
        MutableStateFlow flag = viewModel.firstFlag;
        // firstFlag must hold a non-null Boolean for the unboxing. Example: a stored false becomes
        // true, and the next run turns it back to false.
        flag.setValue(!((Boolean) flag.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
