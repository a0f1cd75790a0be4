/*
 * Continuation for BookSyncRepository.deleteBookmarkSync, carrying limit, offset and flag slots
 * that invokeSuspend does not write. On resume it keeps the value in result and calls
 * deleteBookmarkSync(0, 0, false, false, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SearchContinuation extends ContinuationImpl {
    public int limit;
    public int offset;
    public Object result;
    public BookSyncRepository savedState;
    public boolean savedFlag;
    public int label;
    public final BookSyncRepository this$0;

    public SearchContinuation(BookSyncRepository bookSyncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = bookSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteBookmarkSync(0, 0, false, false, this);
    }
}
