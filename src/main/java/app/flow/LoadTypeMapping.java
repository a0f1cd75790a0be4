/*
 * Maps LoadType ordinals 0, 1, 2 to 1, 2, 3 in an array sized to LoadType.values().
 */
package app.flow;

import androidx.paging.LoadType;

public abstract class LoadTypeMapping {
   public static final int[] $SwitchMap$app$flow$LoadType;

   static {
      int[] mapping = new int[LoadType.values().length];
      mapping[0] = 1;
      mapping[1] = 2;
      mapping[2] = 3;
      $SwitchMap$app$flow$LoadType = mapping;
   }
}
