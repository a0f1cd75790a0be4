package app.compat;

import androidx.room.h0_2;
import androidx.room.s0_2;

public final class WorkProgressDeleteQuery extends s0_2 {
   public final int variant;

   public WorkProgressDeleteQuery(h0_2 database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String c() {
      // Variant 0 deletes the rows of one work spec and takes one bind parameter. Any other
      // variant deletes every row.
      switch(this.variant) {
      case 0:
         return "DELETE from WorkProgress where work_spec_id=?";
      default:
         return "DELETE FROM WorkProgress";
      }
   }
}
