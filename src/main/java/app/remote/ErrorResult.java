/*
 * Carries a failed request as an ApiResult: a message, an optional resId, and an exception field
 * that every constructor here leaves null. Equality, hashing and toString all cover the three
 * fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends ApiResult {
   /**
    * Every constructor sets this to null, so equals and hashCode only ever compare it as null.
    */
   public final Throwable exception;
   public final String message;
   public final Integer resId;

   public ErrorResult(String message) {
      // Mask 2 makes the main constructor null resId, whatever is passed.
      this(message, null, 2);
   }

   public ErrorResult(String message, Integer resId) {
      // Mask 0 keeps the given resId as is, even when it is null.
      this(message, resId, 0);
   }

   /**
    * Only bit 2 of mask is read. Any other bits have no effect.
    */
   public ErrorResult(String message, Integer resId, int mask) {
      // bit 2 of the mask means resId was left at its default
      if((mask & 2) != 0) {
         resId = null;
      }

      this.message = message;
      this.resId = resId;
      this.exception = null;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ErrorResult)) {
         return false;
      } else {
         ErrorResult result = (ErrorResult)other;
         if(!Intrinsics.areEqual(this.message, result.message)) {
            return false;
         } else if(!Intrinsics.areEqual(this.resId, result.resId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.exception, result.exception);
         }
      }
   }

   @Override
   public final int hashCode() {
      String message = this.message;
      // Computes (message*31 + resId)*31 + exception, counting null as 0. So an error whose three
      // fields are all null hashes to 0.
      int hash = (message == null ? 0 : message.hashCode()) * 31;
      Integer resId = this.resId;
      hash = (hash + (resId == null ? 0 : resId.hashCode())) * 31;
      Throwable exception = this.exception;
      return hash + (exception == null ? 0 : exception.hashCode());
   }

   @Override
   public final String toString() {
      return "Error(message=" + this.message + ", resId=" + this.resId + ", exception=" + this.exception + ')';
   }
}
