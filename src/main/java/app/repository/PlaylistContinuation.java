/*
 * Continuation for BookRepository.verifyPurchase: it records the resumed value and calls
 * verifyPurchase(null, this) on the owner.
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class PlaylistContinuation extends ContinuationImpl {
    public final BookRepository owner;
    public BookRepository savedState;
    public Object result;
    public int label;

    public PlaylistContinuation(BookRepository bookRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR changes only the top bit: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifyPurchase(null, this);
    }
}
