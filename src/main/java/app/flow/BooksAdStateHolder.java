/*
 * Holds three load states, one each for refresh, prepend and append, in final fields; EMPTY puts
 * the shared SuccessLoadState.INSTANCE in all three. resetLoadState returns a new holder in which
 * only the slot for the given load type goes back to that success instance. It does this through
 * copy, whose mask says which slots keep the receiver's current state. equals, hashCode and
 * toString all work on the three slots.
 */
package app.flow;

import kotlin.NoWhenBranchMatchedException;

public final class BooksAdStateHolder {
   public static final BooksAdStateHolder EMPTY;
   public final BooksAdLoadState append;
   public final BooksAdLoadState prepend;
   public final BooksAdLoadState refresh;

   static {
      SuccessLoadState state = SuccessLoadState.INSTANCE;
      EMPTY = new BooksAdStateHolder(state, state, state);
   }

   public BooksAdStateHolder(BooksAdLoadState refresh, BooksAdLoadState prepend, BooksAdLoadState append) {
      yc.i_2.p("refresh", refresh);
      yc.i_2.p("prepend", prepend);
      yc.i_2.p("append", append);
      this.refresh = refresh;
      this.prepend = prepend;
      this.append = append;
   }

   // Bits set in mask keep the holder's own state for refresh (1), prepend (2) and append (4).
   public static BooksAdStateHolder copy(BooksAdStateHolder holder, SuccessLoadState refresh, SuccessLoadState prepend, SuccessLoadState append, int mask) {
      // A slot whose mask bit is set takes the holder's state and ignores the argument, so callers
      // may pass null there; a clear bit takes the argument as given. For example, mask 6 keeps
      // prepend and append and takes refresh from the argument.
      BooksAdLoadState newAppend = append;
      BooksAdLoadState newPrepend = prepend;
      BooksAdLoadState newRefresh = refresh;
      if ((mask & 1) != 0) {
         newRefresh = holder.refresh;
      }

      if ((mask & 2) != 0) {
         newPrepend = holder.prepend;
      }

      if ((mask & 4) != 0) {
         newAppend = holder.append;
      }

      yc.i_2.p("refresh", newRefresh);
      yc.i_2.p("prepend", newPrepend);
      yc.i_2.p("append", newAppend);
      return new BooksAdStateHolder(newRefresh, newPrepend, newAppend);
   }

   /**
    * Ordinals 0, 1 and 2 map to masks 6, 5 and 3, each clearing only the bit for refresh, prepend
    * or append, so exactly that slot becomes SuccessLoadState.INSTANCE; any other ordinal throws
    * NoWhenBranchMatchedException.
    */
   public final BooksAdStateHolder resetLoadState(LoadType loadType) {
      SuccessLoadState state = SuccessLoadState.INSTANCE;
      int ordinal = loadType.ordinal();
      BooksAdStateHolder result;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               throw new NoWhenBranchMatchedException();
            }

            result = copy(this, null, null, state, 3);
         } else {
            result = copy(this, null, state, null, 5);
         }
      } else {
         result = copy(this, state, null, null, 6);
      }

      return result;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof BooksAdStateHolder)) {
         return false;
      } else {
         BooksAdStateHolder other = (BooksAdStateHolder)obj;
         BooksAdLoadState otherRefresh = other.refresh;
         if (!yc.i_2.e(this.refresh, otherRefresh)) {
            return false;
         } else if (!yc.i_2.e(this.prepend, other.prepend)) {
            return false;
         } else if (!yc.i_2.e(this.append, other.append)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Combines the slots as (refresh * 31 + prepend) * 31 + append.
    */
   @Override
   public final int hashCode() {
      return this.append.hashCode() + ((this.prepend.hashCode() + (this.refresh.hashCode() * 31)) * 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LoadStates(refresh=");
      builder.append(this.refresh);
      builder.append(", prepend=");
      builder.append(this.prepend);
      builder.append(", append=");
      builder.append(this.append);
      builder.append(')');
      return builder.toString();
   }
}
