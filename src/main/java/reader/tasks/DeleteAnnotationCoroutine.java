/*
 * A hand-written suspend lambda that deletes one bookmark through the view model. create makes a
 * fresh instance for each start, and invoke builds one and runs it. invokeSuspend is a two-state
 * machine: label 0 calls deleteBookmark, and label 1 is the resume after that call suspended.
 */
package reader.tasks;

import app.contents.RecyclerItemWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Deletes the bookmark of a bookmarks-tab row through the view model (which then tells the reader).
 */
public final class DeleteAnnotationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReaderViewModel viewModel;
    public final RecyclerItemWrapper annotation;
    /**
     * 0 before the first run, 1 once deleteBookmark has been called; a resume finds 1.
     */
    public int label;

    public DeleteAnnotationCoroutine(ReaderViewModel viewModel, RecyclerItemWrapper annotation, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.annotation = annotation;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The launch value is ignored; the new instance starts at label 0.
        return new DeleteAnnotationCoroutine(viewModel, annotation, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteAnnotationCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            // Set before the call, so a resume after suspension takes the else branch instead of
            // deleting twice.
            label = 1;
            Object done = viewModel.deleteBookmark(annotation, this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return done;
        } else {
            // A failed deleteBookmark arrives here as the result and is rethrown.
            kotlin.ResultKt.throwOnFailure(result);
        }
        return kotlin.Unit.INSTANCE;
    }
}
