/*
 * Wraps a successful result value, which may be null, as an ApiResult, with equality and hashing
 * that depend only on that value.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult<T> extends ApiResult<T> {
   public final T value;

   public SuccessResult(T value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SuccessResult)) {
         return false;
      } else {
         SuccessResult result = (SuccessResult)other;
         return Intrinsics.areEqual(this.value, result.value);
      }
   }

   @Override
   public final int hashCode() {
      Object value = this.value;
      // A null value hashes to 0, matching equals, which treats two null values as equal.
      return value == null?0:value.hashCode();
   }

   @Override
   public final String toString() {
      return "Success(value=" + this.value + ')';
   }
}
