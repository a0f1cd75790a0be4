/*
 * Sends a page value to one of three color states of ReaderViewModel, but only while isBookOpen
 * holds true. The first active mode, checked in the order highlight, bookmark, note, receives the
 * value; when none is active, nothing changes. invoke builds a fresh instance through create and
 * runs it at once with Unit.
 */
package reader.tasks;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EmitPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReaderViewModel viewModel;
    public final int page;

    public EmitPageCoroutine(int page, ReaderViewModel readerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = readerViewModel;
        this.page = page;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ReaderViewModel readerViewModel = this.viewModel;
        return new EmitPageCoroutine(this.page, readerViewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EmitPageCoroutine coroutine = (EmitPageCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ReaderViewModel viewModel = this.viewModel;
        // isBookOpen must hold a non-null Boolean, because its value is cast and unboxed directly.
        if (((Boolean) viewModel.isBookOpen.getValue()).booleanValue()) {
            boolean highlightActive = viewModel.highlightActive;
            int page = this.page;
            // Example: with highlightActive and noteActive both true, only highlightColor gets the
            // page and noteColor keeps its old value.
            if (highlightActive) {
                viewModel.highlightColor.setValue(new Integer(page));
            } else if (viewModel.bookmarkActive) {
                viewModel.bookmarkColor.setValue(new Integer(page));
            } else if (viewModel.noteActive) {
                viewModel.noteColor.setValue(new Integer(page));
            }
        }
        return Unit.INSTANCE;
    }
}
