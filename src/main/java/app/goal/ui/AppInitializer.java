/*
 * Collects static helpers for the reader and library screens, grouped by the state they touch.
 * Font, UI-mode and volume-page settings are read and written in the private "epub_settings"
 * preferences, so each getter and its saver must keep the same key names and defaults. The dialog
 * builders inflate layouts and attach listeners, and the sort dialog reports the picked order
 * through a callback. The two scheduling methods hand work to BaseApplication.workManager, which
 * must be set before either is called. The two coroutine methods run a job on the IO dispatcher
 * and return either the suspension marker or Unit.
 */
package app.goal.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.reader.Highlight2;

import app.ui.binding.MultiLayoutBinding;

import app.bookshelf.DialogClickListener;

import app.bridge.EPubFontSettings;

import com.alrevik.ekitapyurdu.BaseApplication;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.data.model.Paging;
import com.alrevik.ekitapyurdu.worker.ReminderWorker;
import com.alrevik.ekitapyurdu.worker.SyncWorker;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import rd.z_2;


public abstract class AppInitializer {
    /** Set by BaseApplication at start (to true when a stored access token is found). */
    public static boolean isLoggedIn;

    /**
     * Maps a highlight index to a translucent colour resource: 2 gives colorYellowTransparent and
     * 3 gives colorRedTransparent. The value 1, or any other value such as 0 or 7, falls back to
     * colorBlueTransparent.
     */
    public static int getHighlightColorRes(int colorIndex) {
        int color = R.color.colorBlueTransparent;
        if(colorIndex != 1) {
            if(colorIndex == 2) {
                color = R.color.colorYellowTransparent;
            } else if(colorIndex == 3) {
                color = R.color.colorRedTransparent;
            }
        }

        return color;
    }

    /**
     * Runs ClearCacheDirsJob with withContext on the IO dispatcher. If the job suspends,
     * COROUTINE_SUSPENDED is passed up unchanged. Otherwise Unit is returned.
     */
    public static Object runInBackground(Continuation continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new ClearCacheDirsJob(null), continuation);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result == suspended ? result : Unit.INSTANCE;
    }

    /**
     * Only the font name is checked for null. Argument order matters: lineSpacing goes before width and height, and the
     * final argument is always 0.
     */
    public static Paging toPaging(Highlight2 pagingInformation) {
        Intrinsics_checkFontName: {
        }
        yc.i_2.p("pagingInformation", pagingInformation);
        String fontName = pagingInformation.fontName;
        yc.i_2.o("pagingInformation.fontName", fontName);
        return new Paging(pagingInformation.bookId, pagingInformation.chapterIndex, pagingInformation.numberOfPagesInChapter, fontName,
                pagingInformation.fontSize, pagingInformation.lineSpacing, pagingInformation.width, pagingInformation.height,
                pagingInformation.heightRatio, pagingInformation.horizontalGapRatio, pagingInformation.isPortrait, pagingInformation.doublePaged, 0);
    }

    public static EPubFontSettings getFontSettings(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, and every reader setting in this class lives in this
        // same "epub_settings" file.
        SharedPreferences sharedPref = context.getSharedPreferences("epub_settings", 0);
        List fontNames = GoalCacheState.fonts;
        // The fallback string is built before the read, so GoalCacheState.fonts must hold at least
        // three entries even when a font name is already stored. With fewer entries, get(2) throws
        // IndexOutOfBoundsException.
        String fontName = sharedPref.getString("epub_font_name", "times!!!/fonts/" + fontNames.get(2));
        // getString is declared nullable, so the same default is applied again if null comes back.
        if(fontName == null) {
            fontName = "times!!!/fonts/" + fontNames.get(2);
        }

        yc.i_2.o("sharedPref.getString(\"ep\u2026aHolder.fontNameList[2]}\"", fontName);
        int storedSize = sharedPref.getInt("epub_font_size", 22);
        int fontSize = storedSize;
        // Sizes are clamped only from below: a stored 18 is read as 22, while 30 stays 30.
        if(storedSize < 22) {
            fontSize = 22;
        }

        return new EPubFontSettings(fontName, fontSize);
    }

    public static int getUiMode(Context context) {
        yc.i_2.p("context", context);
        // Returns 0 when saveUiMode has never stored a mode.
        return context.getSharedPreferences("epub_settings", 0).getInt("epub_ui", 0);
    }

    public static Dialog createLoadingDialog(Context context) {
        yc.i_2.p("context", context);
        Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        if(window != null) {
            // A colour of 0 is fully transparent, so only the inflated layout shows. The dim
            // amount of 0 set below leaves the screen behind undarkened.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        window = dialog.getWindow();
        if(window != null) {
            window.setDimAmount(0.0F);
        }

        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null));
        // Back presses and outside taps cannot close it, so the caller must dismiss it when
        // loading ends.
        dialog.setCancelable(false);
        return dialog;
    }

    public static AlertDialog createDialog(Context context, Activity activity) {
        yc.i_2.p("context", context);
        yc.i_2.p("activity", activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.update_title);
        builder.setMessage(R.string.update_message);
        // Not cancelable, so the user has to leave through one of the two buttons.
        builder.setCancelable(false);
        // DialogClickListener is built with 3 here and with 4 in showSortByDialog, each time with
        // different companion arguments.
        builder.setPositiveButton(R.string.update, new DialogClickListener(context, 3, activity));
        builder.setNegativeButton(R.string.close, new FinishActivityListener(activity, 0));
        return builder.create();
    }

    public static boolean isVolumePageEnabled(Context context) {
        yc.i_2.p("context", context);
        // Returns false until the switch has been stored.
        return context.getSharedPreferences("epub_settings", 0).getBoolean("volume_page", false);
    }

    public static void saveFontSettings(int fontSize, Context context, String fontName) {
        yc.i_2.p("fontName", fontName);
        // Writes the keys getFontSettings reads. The size is stored as given, and the 22 minimum
        // is applied only on reading. apply() updates memory at once and writes to disk in the
        // background.
        SharedPreferences.Editor editor = context.getSharedPreferences("epub_settings", 0).edit();
        editor.putString("epub_font_name", fontName);
        editor.putInt("epub_font_size", fontSize);
        editor.apply();
    }

    public static void saveUiMode(Context context, int uiMode) {
        context.getSharedPreferences("epub_settings", 0).edit().putInt("epub_ui", uiMode).apply();
    }

    /**
     * The work is enqueued under the unique name "reminder_tag", every 24 hours from a day on (the
     * decompiled builder kept only its units: DAYS and HOURS). Passing
     * true keeps a reminder already queued, false replaces it. BaseApplication.workManager must be
     * set before this call.
     */
    public static void scheduleReminder(boolean replace) {
        TimeUnit days = TimeUnit.DAYS;
        TimeUnit hours = TimeUnit.HOURS;
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(ReminderWorker.class, 24, hours).setInitialDelay(1L, days).build();
        // REPLACE is the default, so passing false cancels any queued reminder and starts a new
        // one-day initial delay.
        ExistingPeriodicWorkPolicy policy = ExistingPeriodicWorkPolicy.REPLACE;
        if(replace) {
            policy = ExistingPeriodicWorkPolicy.KEEP;
        }

        WorkManager workManager = BaseApplication.workManager;
        // If workManager is still null, the else branch ends in throw null and never returns
        // normally; scheduleSyncWork does the same.
        if(workManager != null) {
            workManager.enqueueUniquePeriodicWork("reminder_tag", policy, request);
        } else {
            yc.i_2.V("workManager");
            throw null;
        }
    }

    /**
     * Only one job can exist under the unique name "sync_worker_tag", and one already queued is
     * kept (KEEP). The same string is also added as a tag on the request.
     */
    public static void scheduleSyncWork() {
        // The sync runs only while a network connection is available; until then the request waits
        // in the queue.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SyncWorker.class);
        builder.addTag("sync_worker_tag");
        OneTimeWorkRequest request = builder.setConstraints(constraints).build();
        WorkManager workManager = BaseApplication.workManager;
        if(workManager != null) {
            // KEEP makes a repeat call do nothing while the job is pending or running. After it
            // has finished, a new call queues it again.
            workManager.enqueueUniqueWork("sync_worker_tag", ExistingWorkPolicy.KEEP, request);
        } else {
            yc.i_2.V("workManager");
            throw null;
        }
    }

    public static void showSortByDialog(Context context, int order, Function1 onOrderSelected) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sort_by, null, false);
        // missingId always holds the ID being looked up, so when a lookup comes back null the
        // error names the first absent view.
        int missingId = R.id.radio_button_a_z;
        RadioButton aToZButton = (RadioButton)z_2.n(view, missingId);
        if(aToZButton != null) {
            missingId = R.id.radio_button_default;
            RadioButton defaultButton = (RadioButton)z_2.n(view, missingId);
            if(defaultButton != null) {
                missingId = R.id.radio_button_descrease_page_count;
                RadioButton decreaseButton = (RadioButton)z_2.n(view, missingId);
                if(decreaseButton != null) {
                    missingId = R.id.radio_button_increase_page_count;
                    RadioButton increaseButton = (RadioButton)z_2.n(view, missingId);
                    if(increaseButton != null) {
                        missingId = R.id.radio_button_new;
                        RadioButton newButton = (RadioButton)z_2.n(view, missingId);
                        if(newButton != null) {
                            missingId = R.id.radio_button_old;
                            RadioButton oldButton = (RadioButton)z_2.n(view, missingId);
                            if(oldButton != null) {
                                missingId = R.id.radio_button_z_a;
                                RadioButton zToAButton = (RadioButton)z_2.n(view, missingId);
                                if(zToAButton != null) {
                                    missingId = R.id.radio_group_sort_by;
                                    RadioGroup sortGroup = (RadioGroup)z_2.n(view, missingId);
                                    if(sortGroup != null) {
                                        // The layout's root must be a ScrollView, otherwise this
                                        // cast throws ClassCastException.
                                        ScrollView root = (ScrollView)view;
                                        MultiLayoutBinding binding = new MultiLayoutBinding(root, aToZButton, defaultButton,
                                                decreaseButton, increaseButton, newButton, oldButton, zToAButton, sortGroup, 1);
                                        // The positive button's listener receives both the
                                        // callback and the binding. The dialog is created first,
                                        // the matching button is checked, and only then is it
                                        // shown, so it opens with the current order selected.
                                        Dialog dialog = new AlertDialog.Builder(context).setTitle(R.string.order)
                                                .setView(root).setPositiveButton(R.string.ok, new DialogClickListener(onOrderSelected, 4, binding))
                                                .create();
                                        // Maps the sort order to the radio button that shows it
                                        int checkedId;
                                        switch(order) {
                                            case 1:
                                                checkedId = R.id.radio_button_new;
                                                break;
                                            case 2:
                                                checkedId = R.id.radio_button_old;
                                                break;
                                            case 3:
                                                checkedId = R.id.radio_button_a_z;
                                                break;
                                            case 4:
                                                checkedId = R.id.radio_button_z_a;
                                                break;
                                            case 5:
                                                checkedId = R.id.radio_button_descrease_page_count;
                                                break;
                                            case 6:
                                                checkedId = R.id.radio_button_increase_page_count;
                                                break;
                                            // Any order outside 1 to 6, such as 0, checks the
                                            // default button.
                                            default:
                                                checkedId = R.id.radio_button_default;
                                                break;
                                        }

                                        View checkedView = root.findViewById(checkedId);
                                        yc.i_2.o("binding.root.findViewByI\u2026IdToSortByRadioId(order))", checkedView);
                                        ((RadioButton)checkedView).setChecked(true);
                                        dialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the ID into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Compares dot-separated numeric versions: 1 if v1 is newer, -1 if v2 is newer, else 0
    public static int compareVersions(String v1, String v2) {
        yc.i_2.p("v2", v2);
        int index2 = 0;
        // Each pass reads one dot-separated part from each string, and the increment steps over
        // the dot. A string that has run out yields 0, so "2.1" and "2.1.0" compare as equal.
        for(int index1 = 0; index1 < v1.length() || index2 < v2.length(); ++index1, ++index2) {
            int part1 = 0;
            for(; index1 < v1.length() && v1.charAt(index1) != '.'; ++index1) {
                // Subtracting 48, the code of '0', turns each character into a digit. For "12",
                // part1 becomes 1 and then 1*10+2 = 12.
                part1 = part1 * 10 + (v1.charAt(index1) - 48);
            }

            int part2 = 0;
            for(; index2 < v2.length() && v2.charAt(index2) != '.'; ++index2) {
                part2 = part2 * 10 + (v2.charAt(index2) - 48);
            }

            // Example: "1.10" against "1.9" first compares 1 with 1, then 10 with 9, so the result
            // is 1.
            if(part1 > part2) {
                return 1;
            }

            if(part2 > part1) {
                return -1;
            }
        }

        // Reached only when every part matched, with missing parts counted as 0.
        return 0;
    }

    /**
     * Runs DeleteStaleFilesJob on IO, as runInBackground runs ClearCacheDirsJob: the cached files of
     * books whose id is not in keepNames go.
     */
    public static Object deleteBooksNotPresent(java.util.List keepNames, kotlin.coroutines.Continuation continuation) {
        Object result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new DeleteStaleFilesJob(keepNames, null), continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }
}
