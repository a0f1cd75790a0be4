/*
 * Pairs a non-null work spec id with its non-null progress data.
 */
package app.compat;

public final class WorkProgress {
   public final String workSpecId;
   public final androidx.work.Data progress;

   public WorkProgress(String workSpecId, androidx.work.Data progress) {
      yc.i_2.p("workSpecId", workSpecId);
      yc.i_2.p("progress", progress);
      this.workSpecId = workSpecId;
      this.progress = progress;
   }
}
