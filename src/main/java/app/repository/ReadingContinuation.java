/*
 * Continuation for BookSyncRepository.syncHighlightType that also carries section, TrackInfo and
 * boolean slots, none of which invokeSuspend writes. On resume it keeps the value in result and
 * calls syncHighlightType(null, 0, false, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.reader.TrackInfo;

public final class ReadingContinuation extends ContinuationImpl {
    public int section;
    public BookSyncRepository savedState;
    public TrackInfo savedTime;
    public boolean state;
    public Object result;
    public int label;
    public final BookSyncRepository owner;

    public ReadingContinuation(BookSyncRepository bookSyncRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: label 3 becomes 0x80000003, low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncHighlightType(null, 0, false, this);
    }
}
