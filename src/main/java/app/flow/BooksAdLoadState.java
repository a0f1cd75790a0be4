/*
 * Abstract base for the load states, recording only whether pagination has reached its end.
 */
package app.flow;

public abstract class BooksAdLoadState {
   public final boolean endOfPaginationReached;

   public BooksAdLoadState(boolean endOfPaginationReached) {
      this.endOfPaginationReached = endOfPaginationReached;
   }
}
