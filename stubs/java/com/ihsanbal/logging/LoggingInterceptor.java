/*
 * Stand-in for ihsanbal's LoggingInterceptor (the pretty network logger, not served by the
 * registry): logs each request's method and URL under the request tag and each response's code
 * and URL under the response tag.
 */
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
    private final String requestTag;
    private final String responseTag;

    private LoggingInterceptor(Builder builder) {
        this.requestTag = builder.requestTag;
        this.responseTag = builder.responseTag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The library can print headers and bodies at the level set on its builder; here only the
        // method and URL are logged.
        Log.i(requestTag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.i(responseTag, response.code() + " " + request.url());
        return response;
    }

    public static final class Builder {
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
