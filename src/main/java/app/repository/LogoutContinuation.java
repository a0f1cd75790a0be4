/*
 * Continuation for BookRepository.fetchFavoritesList: resuming saves the value in result and calls
 * fetchFavoritesList(this).
 */
package app.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class LogoutContinuation extends ContinuationImpl {
    public final BookRepository owner;
    public BookRepository savedState;
    public Object result;
    public int label;

    public LogoutContinuation(BookRepository bookRepository, Continuation continuation) {
        super(continuation);
        this.owner = bookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits intact: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFavoritesList(this);
    }
}
