// Stand-in for com.google.firebase.installations.FirebaseInstallations (firebase-installations is not
// served here). Only the members the app calls: getInstance() and getId(), a stable per-install id
// (a random UUID made on first use and kept in the app's private preferences).
package com.google.firebase.installations;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {
    private static FirebaseInstallations instance;
    private final Context context;

    private FirebaseInstallations(Context context) {
        this.context = context;
    }

    /** The installation of the running application (Firebase finds it through its init provider). */
    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations(currentApplication());
        }
        return instance;
    }

    /** This install's id; the same on every call until the app's data is cleared. */
    public synchronized Task<String> getId() {
        SharedPreferences prefs = context.getSharedPreferences("firebase_installations", Context.MODE_PRIVATE);
        String id = prefs.getString("fid", null);
        if (id == null) {
            // The library makes a Firebase installation id and registers it with Firebase; this
            // stub only makes a random UUID kept in preferences.
            id = UUID.randomUUID().toString();
            prefs.edit().putString("fid", id).apply();
        }
        return Tasks.forResult(id);
    }

    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("FirebaseInstallations: no application", e);
        }
    }
}
