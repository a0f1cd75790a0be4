/*
 * Builds a PageFetcher from the given paging config and keeps it with a field set from
 * d8.d1_2.a().
 */
package app.flow;

public final class Pager {
   public final kotlinx.coroutines.sync.g_2 mutex;
   public final PageFetcher pageFetcher;

   public Pager(androidx.recyclerview.widget.y_2 pagingConfig) {
      yc.i_2.p("config", pagingConfig);
      this.mutex = d8.d1_2.a();
      this.pageFetcher = new PageFetcher(pagingConfig);
   }
}
