/*
 * Helpers shared by the settings-area tests: they open the settings tab, read which fragment the
 * navigation host is showing, and fetch raw text from the ServerStandIn server. settings() uses
 * shown() to wait until the tab's fragment is the primary one. get() sends the token the app
 * stored at login, so its v1 calls work only after a login.
 */
package com.alrevik.ekitapyurdu.settings;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import app.store.AppStore;
import com.alrevik.ekitapyurdu.AppStart;
import com.alrevik.ekitapyurdu.R;
import com.alrevik.ekitapyurdu.ServerStandIn;
import com.alrevik.ekitapyurdu.ui.main.settings.SettingsFragment;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** What the settings-area tests share: the settings tab, the page on show, the stand-in's answers. */
public final class Screens {
    /** Logs in, opens the settings tab from the bottom navigation and returns its fragment. */
    public static SettingsFragment settings(Activity main) throws Exception {
        main.findViewById(R.id.settings_nav_graph).performClick();
        AppStart.waitFor(() -> shown(main) instanceof SettingsFragment);
        return (SettingsFragment) shown(main);
    }

    public static Fragment shown(Activity main) {
        // The NavHostFragment's child manager keeps the current destination as its primary
        // navigation fragment; an Activity that is not a FragmentActivity fails the cast here.
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** GET of the stand-in at path ("stub/state", or "v1/..." with the app's own access token). */
    public static String get(ServerStandIn server, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl + path).openConnection();
        // Only v1 paths carry the bearer token; stub paths are read without one.
        if (path.startsWith("v1/")) c.setRequestProperty("Authorization", "Bearer " + AppStore.getAccessToken());
        // The \A delimiter matches only at the start of input, so next() returns the whole body as
        // one token; an empty body makes it throw NoSuchElementException.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
