/*
 * A Kotlin suspend lambda that inverts the Boolean held in the view model's refreshingFlow. invoke
 * creates a new instance bound to the same view model and runs its body at once, with no
 * suspension point.
 */
package app.bookshelf;

import com.alrevik.ekitapyurdu.ui.main.book_shelf.BookShelfViewModel;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleSecondFlagSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookShelfViewModel viewModel;

    public ToggleSecondFlagSuspend(BookShelfViewModel bookShelfViewModel, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke takes.
        super(2, continuation);
        this.viewModel = bookShelfViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleSecondFlagSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleSecondFlagSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before the flag is touched.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.refreshingFlow;
        // Reads and writes the flow in two separate steps; a null value would throw on unboxing,
        // and collectors see the flipped value.
        mutableStateFlow.setValue(Boolean.valueOf(!((Boolean) mutableStateFlow.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
