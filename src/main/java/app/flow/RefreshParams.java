/*
 * Value type holding loaded pages, an optional anchor position, the paging config and a leading
 * placeholder count; toString labels it PagingState. equals checks all four fields in order and
 * has no identity shortcut.
 */
package app.flow;

import java.util.List;

public final class RefreshParams {
   public final androidx.paging.PagingConfig config;
   public final Integer anchorPosition;
   public final List pages;
   public final int leadingPlaceholderCount;

   /**
    * Only config goes through yc.i_2.p; pages and anchorPosition are stored as given.
    */
   public RefreshParams(List pages, Integer anchorPosition, androidx.paging.PagingConfig config, int leadingPlaceholderCount) {
      yc.i_2.p("config", config);
      this.pages = pages;
      this.anchorPosition = anchorPosition;
      this.config = config;
      this.leadingPlaceholderCount = leadingPlaceholderCount;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof RefreshParams)) {
         return false;
      } else {
         RefreshParams other = (RefreshParams)obj;
         List otherPages = other.pages;
         return yc.i_2.e(this.pages, otherPages)
            && yc.i_2.e(this.anchorPosition, other.anchorPosition)
            && yc.i_2.e(this.config, other.config)
            && this.leadingPlaceholderCount == other.leadingPlaceholderCount;
      }
   }

   /**
    * Adds the four hashes without multipliers, and a null anchorPosition counts as 0. For example,
    * config hash 10, pages hash 5, anchor 7 and 2 placeholders give 10 + (5 + 7) + 2 = 24.
    */
   @Override
   public final int hashCode() {
      int pagesHash = this.pages.hashCode();
      Integer anchor = this.anchorPosition;
      int anchorHash;
      if (anchor != null) {
         anchorHash = anchor.hashCode();
      } else {
         anchorHash = 0;
      }

      return this.config.hashCode() + (pagesHash + anchorHash) + this.leadingPlaceholderCount;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PagingState(pages=");
      builder.append(this.pages);
      builder.append(", anchorPosition=");
      builder.append(this.anchorPosition);
      builder.append(", config=");
      builder.append(this.config);
      builder.append(", leadingPlaceholderCount=");
      builder.append(this.leadingPlaceholderCount);
      builder.append(')');
      return builder.toString();
   }
}
