/*
 * Lookup table from androidx.paging.LoadType ordinals 0, 1 and 2 to the case numbers 1, 2 and 3.
 */
package app.flow;

import androidx.paging.LoadType;

public abstract class LoadStatesMapping {
   public static final int[] $SwitchMap$app$flow$LoadType;

   static {
      int[] mapping = new int[LoadType.values().length];
      mapping[0] = 1;
      mapping[1] = 2;
      mapping[2] = 3;
      $SwitchMap$app$flow$LoadType = mapping;
   }
}
