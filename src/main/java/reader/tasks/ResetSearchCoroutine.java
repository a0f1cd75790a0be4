/*
 * Clears the search-related state of ReaderActivityViewModel. errorState becomes an empty list,
 * searchState an empty string and getPageState null, in that order. invoke creates a fresh
 * instance and runs it synchronously, so all three updates are done before it returns.
 */
package reader.tasks;

import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReaderActivityViewModel viewModel;

    public ResetSearchCoroutine(ReaderActivityViewModel readerActivityViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = readerActivityViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetSearchCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetSearchCoroutine coroutine = (ResetSearchCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ReaderActivityViewModel viewModel = this.viewModel;
        // EmptyList.INSTANCE is Kotlin's shared empty list, so no new list is allocated for each
        // reset.
        viewModel.errorState.setValue(EmptyList.INSTANCE);
        viewModel.searchState.setValue("");
        // No page of results is left to continue from.
        viewModel.getPageState.setValue(null);
        return Unit.INSTANCE;
    }
}
