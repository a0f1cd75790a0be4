/*
 * Handles three settings switches, picked by a mode fixed at construction: 0 for dark mode, 1 for
 * reminder notifications, and any other value for Wi-Fi-only downloads. Each mode saves the
 * checked state as a boolean in AppStore.preferences. Each mode first requires both
 * AppStore.preferences and AppStore.cipher to be set, and otherwise throws a checked Exception.
 * Every throwable is passed on unchanged through rethrow, so it escapes onCheckedChanged even
 * though that method declares no checked exceptions.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.work.WorkManager;

import com.alrevik.ekitapyurdu.BaseApplication;
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment;

import androidx.appcompat.app.AppCompatDelegate;

import app.store.AppStore;

import app.goal.ui.AppConfig;

import app.goal.ui.AppInitializer;

import yc.Intrinsics;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public SettingsSwitchListener(int mode) {
        this.mode = mode;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        try {
            int selected = mode;
            switch (selected) {
                case 0: {
                    int stable = SettingsFragment.$stable;
                    // Night mode is applied before the store check, so the theme changes even when
                    // the store is uninitialised and the save then fails.
                    if (isChecked) {
                        AppCompatDelegate.setDefaultNightMode(2);
                    } else {
                        AppCompatDelegate.setDefaultNightMode(1);
                    }
                    // Both fields must be non-null, although only preferences is used below.
                    if (AppStore.preferences == null || AppStore.cipher == null) {
                        throw new Exception("StoreUtils has not initilaized");
                    }
                    SharedPreferences sharedPreferences = AppStore.preferences;
                    Intrinsics.checkNotNull(sharedPreferences);
                    sharedPreferences.edit().putBoolean("dark_mode", isChecked).apply();
                    break;
                }
                case 1: {
                    int stable = SettingsFragment.$stable;
                    if (AppStore.preferences == null || AppStore.cipher == null) {
                        throw new Exception("StoreUtils has not initilaized");
                    }
                    SharedPreferences sharedPreferences2 = AppStore.preferences;
                    Intrinsics.checkNotNull(sharedPreferences2);
                    // The preference is written before the reminder is scheduled or cancelled, so
                    // the saved value follows the switch even if the next step throws.
                    sharedPreferences2.edit().putBoolean("user_close_reminder_notification", isChecked).apply();
                    if (isChecked) {
                        boolean reminderEnabled = AppConfig.reminderEnabled;
                        // Turning the switch on calls scheduleReminder(true); turning it off
                        // cancels the unique work named "reminder_tag".
                        AppInitializer.scheduleReminder(true);
                        break;
                    } else {
                        boolean reminderEnabled2 = AppConfig.reminderEnabled;
                        WorkManager workManager = BaseApplication.workManager;
                        if (workManager != null) {
                            workManager.cancelUniqueWork("reminder_tag");
                            break;
                        } else {
                            // A null workManager goes to throwUninitializedProperty, and throw
                            // null keeps this branch from falling through if that call returns.
                            Intrinsics.throwUninitializedProperty("workManager");
                            throw null;
                        }
                    }
                }
                default: {
                    int stable = SettingsFragment.$stable;
                    if (AppStore.preferences == null || AppStore.cipher == null) {
                        throw new Exception("StoreUtils has not initilaized");
                    }
                    SharedPreferences sharedPreferences3 = AppStore.preferences;
                    Intrinsics.checkNotNull(sharedPreferences3);
                    // Any mode other than 0 or 1 lands here, so an unexpected mode value is saved
                    // as the Wi-Fi download setting.
                    sharedPreferences3.edit().putBoolean("user_wifi_download", isChecked).apply();
                    break;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw statement only satisfies the compiler's
            // flow checks.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs. The original
        // throwable propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
