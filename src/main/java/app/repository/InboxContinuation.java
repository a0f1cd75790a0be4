/*
 * Continuation for BookRepository.getCartItems: it keeps the value it is resumed with and calls
 * getCartItems(this) again.
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class InboxContinuation extends ContinuationImpl {
    public final BookRepository owner;
    public BookRepository savedState;
    public Object result;
    public int label;

    public InboxContinuation(BookRepository bookRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the rest kept: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCartItems(this);
    }
}
