/*
 * Continuation for BookSyncRepository.fetchOrders: invokeSuspend keeps the incoming value in
 * result and re-enters fetchOrders(null, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class OrderContinuation extends ContinuationImpl {
    public final BookSyncRepository owner;
    public BookSyncRepository savedState;
    public Object result;
    public int label;

    public OrderContinuation(BookSyncRepository bookSyncRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added: label 2 becomes 0x80000002, with the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchOrders(null, this);
    }
}
