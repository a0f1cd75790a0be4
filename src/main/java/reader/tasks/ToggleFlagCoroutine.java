/*
 * Flips toggleFlag of ReaderViewModel once for each pending refresh. The flip happens only while
 * isBookOpen is true and needsRefresh is set, and needsRefresh is then cleared, so later runs
 * change nothing until the flag is set again.
 */
package reader.tasks;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ToggleFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReaderViewModel viewModel;

    public ToggleFlagCoroutine(ReaderViewModel readerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = readerViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ToggleFlagCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ToggleFlagCoroutine coroutine = (ToggleFlagCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ReaderViewModel viewModel = this.viewModel;
        // && short-circuits, so needsRefresh is not read while the book is closed; a pending
        // refresh then waits for a later run.
        if (((Boolean) viewModel.isBookOpen.getValue()).booleanValue() && viewModel.needsRefresh) {
            MutableStateFlow flag = viewModel.toggleFlag;
            flag.setValue(!((Boolean) flag.getValue()).booleanValue());
            // Cleared after the flip, so a second run without a new request leaves toggleFlag as
            // it is.
            viewModel.needsRefresh = false;
        }
        return Unit.INSTANCE;
    }
}
