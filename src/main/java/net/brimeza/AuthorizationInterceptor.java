package net.brimeza;

import android.content.SharedPreferences;

import app.goal.ui.GoalCacheState;
import app.net.Headers;
import app.net.HttpUrl;
import app.net.Interceptor;
import app.net.Request;
import app.net.RequestBody;
import app.net.Response;
import app.store.AppStore;

import http.Chain;

import net.selrelio.HeaderBuilder;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import util.Durations;

import yc.q_2;
import yc.v;

/**
 * Rebuilds each request with Accept-Language and, when a token is held, an Authorization header.
 * It keeps URL, method, body and tags, then forwards the request.
 */
public final class AuthorizationInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) {
        try {
            Request request = chain.request;
            new LinkedHashMap<>();
            HttpUrl httpUrl = request.url;
            String str = request.method;
            RequestBody requestBody = request.body;
            Map map = request.tags;
            Map linkedHashMap;
            if (map.isEmpty()) {
                linkedHashMap = new LinkedHashMap<>();
            } else {
                linkedHashMap = v.s1(map);
            }
            HeaderBuilder builder = request.headers.newBuilder();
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
            builder.addValidated("Accept-Language", string);
            // An empty token sends no Authorization header at all rather than a bare "Bearer ".
            if (!(GoalCacheState.token.length() == 0)) {
                builder.addValidated("Authorization", "Bearer " + GoalCacheState.token);
            }
            if (httpUrl == null) {
                throw new IllegalStateException("url == null");
            }
            Headers build2 = builder.build();
            byte[] bArr = Durations.BYTES;
            Map unmodifiableMap;
            // Non-empty tags are copied into a read-only map, so later changes to linkedHashMap do
            // not reach the new request.
            if (linkedHashMap.isEmpty()) {
                unmodifiableMap = q_2.s;
            } else {
                unmodifiableMap = Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
            }
            Request request2 = new Request(httpUrl, str, build2, requestBody, unmodifiableMap);
            return chain.proceed(request2);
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
