package net.brimeza;

import android.content.SharedPreferences;

import app.goal.ui.GoalCacheState;
import app.store.AppStore;

import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rebuilds each request with Accept-Language and, when a token is held, an Authorization header.
 * The rest of the request (URL, method, body, tags) is kept, then the request is forwarded.
 */
public final class AuthorizationInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) {
        try {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // Both store fields must be set before any request is sent. Otherwise this exception
            // reaches the caller through sneakyThrow.
            if (AppStore.preferences == null || AppStore.cipher == null) {
                throw new Exception("StoreUtils has not initilaized");
            }
            SharedPreferences sharedPreferences = AppStore.preferences;
            // A saved language wins. When none is saved, the device language is used.
            String string = sharedPreferences != null ? sharedPreferences.getString("user_language", Locale.getDefault().getLanguage()) : null;
            if (string == null) {
                string = Locale.getDefault().getLanguage();
            }
            builder.header("Accept-Language", string);
            // An empty token sends no Authorization header at all rather than a bare "Bearer ".
            if (!(GoalCacheState.accessToken.length() == 0)) {
                builder.header("Authorization", "Bearer " + GoalCacheState.accessToken);
            }
            return chain.proceed(builder.build());
        } catch (Throwable throwable) {
            // Every failure, checked ones included, leaves the method as it was thrown, without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
