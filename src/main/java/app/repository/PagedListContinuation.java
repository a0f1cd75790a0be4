/*
 * Continuation for BookSyncRepository.deleteBookmarkRange, with limit, offset and flag slots that
 * invokeSuspend does not touch. On resume it stores the value and calls deleteBookmarkRange(0, 0,
 * false, false, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class PagedListContinuation extends ContinuationImpl {
    public int limit;
    public int offset;
    public Object result;
    public BookSyncRepository savedState;
    public boolean savedFlag;
    public int label;
    public final BookSyncRepository this$0;

    public PagedListContinuation(BookSyncRepository bookSyncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = bookSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // MIN_VALUE sets just the sign bit, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteBookmarkRange(0, 0, false, false, this);
    }
}
