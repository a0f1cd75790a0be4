/*
 * Continuation for BookRepository.saveHighlight with three Object slots. invokeSuspend writes none
 * of them; it stores the resumed value in result and calls saveHighlight(null, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class DetailContinuation extends ContinuationImpl {
    public final BookRepository owner;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object result;
    public int label;

    public DetailContinuation(BookRepository bookRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so label 3 becomes 0x80000003 with its low bits kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveHighlight(null, this);
    }
}
