/*
 * Continuation for BookRepository.markFavorites, with a List slot that invokeSuspend leaves
 * untouched; resuming stores the value in result and calls markFavorites(null, this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import java.util.List;

public final class GenresContinuation extends ContinuationImpl {
    public final BookRepository owner;
    public BookRepository savedState;
    public List savedUpdate;
    public Object result;
    public int label;

    public GenresContinuation(BookRepository bookRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: label 2 becomes 0x80000002, low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.markFavorites(null, this);
    }
}
