/*
 * Continuation for BookRepository.getBooksInRange: invokeSuspend records the resumed value and
 * re-enters getBooksInRange(0, 0, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class ListingContinuation extends ContinuationImpl {
    public final BookRepository owner;
    public BookRepository savedState;
    public Object result;
    public int label;

    public ListingContinuation(BookRepository bookRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // MIN_VALUE adds only the sign bit; label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getBooksInRange(0, 0, this);
    }
}
