/*
 * Identifies a work spec at one generation, with equality and hashing over both fields.
 */
package app.compat;

public final class WorkGenerationalId {
   public final String workSpecId;
   public final int generation;

   public WorkGenerationalId(String workSpecId, int generation) {
      yc.i_2.p("workSpecId", workSpecId);
      this.workSpecId = workSpecId;
      this.generation = generation;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WorkGenerationalId)) {
         return false;
      } else {
         WorkGenerationalId that = (WorkGenerationalId)other;
         String otherWorkSpecId = that.workSpecId;
         if (!yc.i_2.e(this.workSpecId, otherWorkSpecId)) {
            return false;
         } else {
            // Two ids are equal only when both the workSpecId and the generation match.
            return this.generation == that.generation;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For example, workSpecId "a" (hash 97) with generation 2 gives 97 * 31 + 2 = 3009.
      return this.workSpecId.hashCode() * 31 + this.generation;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("WorkGenerationalId(workSpecId=");
      builder.append(this.workSpecId);
      builder.append(", generation=");
      builder.append(this.generation);
      builder.append(')');
      return builder.toString();
   }
}
