/*
 * Continuation for BookSyncRepository.postBookmarkEdit: invokeSuspend records the resumed value
 * and then calls postBookmarkEdit(0, false, this) on the owner.
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SettingsContinuation extends ContinuationImpl {
    public BookSyncRepository savedState;
    public Object result;
    public int label;
    public final BookSyncRepository owner;

    public SettingsContinuation(BookSyncRepository bookSyncRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR with MIN_VALUE leaves the low bits as they were: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.postBookmarkEdit(0, false, this);
    }
}
