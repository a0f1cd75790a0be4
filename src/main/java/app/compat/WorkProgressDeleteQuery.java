/*
 * Supplies the SQL for a shared delete statement on WorkProgress, with the variant choosing
 * between two queries.
 */
package app.compat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkProgressDeleteQuery extends SharedSQLiteStatement {
   public final int variant;

   public WorkProgressDeleteQuery(RoomDatabase database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      // Variant 0 deletes the rows of the work spec id bound to the one parameter; any other
      // variant deletes every row.
      switch(this.variant) {
      case 0:
         return "DELETE from WorkProgress where work_spec_id=?";
      default:
         return "DELETE FROM WorkProgress";
      }
   }
}
