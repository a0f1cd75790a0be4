/*
 * Continuation used by BookRepository.getPaymentMethods: invokeSuspend keeps the value it is
 * resumed with in result, then calls getPaymentMethods again with this object.
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class ArchiveContinuation extends ContinuationImpl {
    public final BookRepository owner;
    public BookRepository savedState;
    public Object result;
    public int label;

    public ArchiveContinuation(BookRepository bookRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPaymentMethods(this);
    }
}
