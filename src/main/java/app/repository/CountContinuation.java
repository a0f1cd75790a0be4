/*
 * Continuation for BookRepository.getOrderById: it saves the resumed value in result and calls
 * getOrderById(0, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class CountContinuation extends ContinuationImpl {
    public final BookRepository owner;
    public BookRepository savedState;
    public Object result;
    public int label;

    public CountContinuation(BookRepository bookRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so label 1 turns into 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getOrderById(0, this);
    }
}
