/*
 * Builds a filtered copy of a page list for ReaderActivityViewModel. invokeSuspend walks the
 * captured PageList, copies into a new PageList every non-null page whose endIndex is 0, and sets
 * that list as nightModeState. create makes a fresh copy bound to the same list and view model,
 * and invoke runs that copy at once, so the work finishes before invoke returns Unit.
 */
package reader.tasks;

import com.alrevik.ekitapyurdu.ui.reader.viewmodel.ReaderActivityViewModel;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.reader.PageData;
import app.reader.PageList;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CollectItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PageList list;
    public final ReaderActivityViewModel viewModel;

    public CollectItemsCoroutine(PageList list, ReaderActivityViewModel readerActivityViewModel, Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.viewModel = readerActivityViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CollectItemsCoroutine(this.list, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast for its type; the new coroutine does not keep it.
        CollectItemsCoroutine coroutine = (CollectItemsCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PageList pageList = new PageList();
        PageList pageList2 = this.list;
        // The count is read once, before the loop, and each index below it is then read with
        // getPage.
        int count = pageList2.getCount();
        // Keeps only the pages whose end index is zero
        for (int i = 0; i < count; i++) {
            PageData page = pageList2.getPage(i);
            // getPage can return null for an index; such a slot is skipped rather than copied.
            if (page != null) {
                if (page.endIndex == 0) {
                    pageList.pages.add(page);
                }
            }
        }
        // The new list is set even when it is empty, for example when no page has an endIndex of
        // 0.
        this.viewModel.nightModeState.setValue(pageList);
        return Unit.INSTANCE;
    }
}
