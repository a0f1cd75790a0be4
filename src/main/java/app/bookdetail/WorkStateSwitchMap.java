/*
 * Builds two int tables once, when the class is initialized. stateMap maps WorkInfo.State ordinals
 * 0, 4, 1 and 2 to case numbers 1 to 4 and leaves the other ordinals at 0. typeMap maps positions
 * 0 to 5 of an array sized by u.h_2.d(6) to 1 to 6.
 */
package app.bookdetail;

import androidx.work.WorkInfo;

// Ordinal lookup tables used by switch statements over enum values.
public abstract class WorkStateSwitchMap {
    public static final int[] $SwitchMap$androidx$work$h0_2;

    static {
        int[] stateMap = new int[WorkInfo.State.values().length];
        // Each entry has its own try block, so a NoSuchFieldError on one entry does not stop the
        // others from being set.
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$work$h0_2 = stateMap;
        int[] typeMap = new int[u.h_2.d(6).length];
        try {
            typeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[5] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
