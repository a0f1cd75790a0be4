/*
 * Continuation for BookRepository.updateOrderStatus: it keeps the resumed value in result and
 * calls updateOrderStatus(null, false, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class UpdateContinuation extends ContinuationImpl {
    public final BookRepository owner;
    public BookRepository savedState;
    public Object result;
    public int label;

    public UpdateContinuation(BookRepository bookRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; label 1 becomes 0x80000001, low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateOrderStatus(null, false, this);
    }
}
