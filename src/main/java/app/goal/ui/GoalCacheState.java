package app.goal.ui;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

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
    public static BillingClient billingClient = null;
    public static String currentEpubId = "";
    /** The book key (bookId2) the reader opens in read mode; set by the book detail page. */
    public static String currentBookId = "";
    /** Whether book detail may start a download (KY-order books included). */
    public static boolean kyOrderDownload = true;
    /** Whether the open book is free to read (the reader shows its dialog when this changes). */
    public static boolean isFreeBook = false;
    public static String selectedPath = "";
    public static String cacheDirPath ="";
    public static String tempDirPath ="";
    /**
     * Flow counterparts start empty, independent of the plain path strings.
     */
    public static final MutableStateFlow cacheDirPathFlow =
            StateFlowKt.MutableStateFlow("");
    public static final MutableStateFlow tempDirPathFlow =
            StateFlowKt.MutableStateFlow("");
    public static int selectedCount = 0;
    /** The access token the interceptor sends as Bearer; empty when signed out. */
    public static String accessToken = "";
    /** Whether items holds the loaded list; cleared with it at logout. */
    public static boolean itemsLoaded = false;
    /** The user's payments from auth/profile, sorted; whether there are any; whether the carousel runs. */
    public static List carouselStateToken = p_2.s;
    public static boolean hasCachedProfile = false;
    public static boolean isCarouselAnimating = false;
    /** When true, Explore does not load its KY-order books block. */
    public static boolean skipBooksLoad = false;
    public static List items= p_2.s;
    /** The font files in the app's assets/fonts, and the folder that holds them for the reader. */
    public static final List<String> fonts = new ArrayList<>();
    public static String fontDirPath = "";
    public static final ArrayList pendingFiles = new ArrayList<>();
    /** The query hint of the reader's saved-items search (the reader's search shows "Ara" too). */
    public static final MutableStateFlow searchHint =
            StateFlowKt.MutableStateFlow("Ara");
    public static final MutableStateFlow isEnabledFlow =
            StateFlowKt.MutableStateFlow(Boolean.TRUE);
    /** Whether a forced library sync after a purchase is under way (BillingSyncCoordinator). */
    public static final MutableStateFlow syncingState =
            StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** The user has a paid membership (AppConfig.isSubscribed, set with it), and the membership row is shown (logged in). */
    public static boolean isPremium = false;
    public static boolean showMembership = false;

}
