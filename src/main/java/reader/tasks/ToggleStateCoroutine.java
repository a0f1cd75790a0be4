/*
 * Runs the one-time setup of ReaderViewModel while a book is open. setupContent, setupAnnotations
 * and setupProgress are called in that order, and pendingSetup is then cleared so that later runs
 * skip them.
 */
package reader.tasks;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ToggleStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReaderViewModel viewModel;

    public ToggleStateCoroutine(ReaderViewModel readerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = readerViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ToggleStateCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ToggleStateCoroutine coroutine = (ToggleStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ReaderViewModel viewModel = this.viewModel;
        // While the book is closed, pendingSetup stays true and the setup waits for a later run.
        if (((Boolean) viewModel.isBookOpen.getValue()).booleanValue() && viewModel.pendingSetup) {
            viewModel.setupContent();
            viewModel.setupAnnotations();
            viewModel.setupProgress();
            // Cleared only after all three calls return; if one of them throws, the flag stays set
            // and the next run repeats the whole sequence.
            viewModel.pendingSetup = false;
        }
        return Unit.INSTANCE;
    }
}
