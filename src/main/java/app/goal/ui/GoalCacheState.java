package app.goal.ui;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.d1_2;

import yc.p_2;

/**
 * Process-wide mutable state shared through static fields; the cache jobs read the directory paths
 * from here.
 */
public abstract class GoalCacheState {
    /**
     * Empty paths mean unset; the cache jobs then resolve File("") and their isDirectory checks
     * fail.
     */
    public static String lastPath= "";
    public static boolean isEnabled = true;
    public static boolean isBillingReady = false;
    public static boolean isProcessing = false;
    public static boolean isConnecting = false;
    public static c3.d_2 billingClient = null;
    public static String currentEpubId = "";
    public static String selectedPath = "";
    public static String cacheDirPath ="";
    public static String tempDirPath ="";
    /**
     * Flow counterparts start empty, independent of the plain path strings.
     */
    public static final d1_2 cacheDirPathFlow =
            bd.g_2.a("");
    public static final d1_2 tempDirPathFlow =
            bd.g_2.a("");
    public static int selectedCount = 0;
    public static List items= p_2.s;
    public static final ArrayList pendingFiles = new ArrayList<>();
    public static final d1_2 isEnabledFlow =
            bd.g_2.a(Boolean.TRUE);

}
