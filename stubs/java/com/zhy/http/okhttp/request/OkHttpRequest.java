/**
 * Stands in for okhttp-utils' OkHttpRequest: Builder().url().params() or .content(), then post(callback)
 * sends a POST with OkHttp (params form-encoded, content as a plain-text body) and hands the answer,
 * parsed by Gson, to the callback on the main looper.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.ResultCallback;

import java.io.IOException;
import java.util.Map;

/**
 * A non-2xx status, a Gson failure or a null parse result (an empty body parses to null) reaches
 * onError on the main looper, the same as a network failure. The body is read before the status is
 * checked. All requests share one static client and one Gson.
 */
public class OkHttpRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    public static class Builder {
        private String url;
        private Map<String, String> params;
        private String content;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public <T> void post(final ResultCallback<T> callback) {
            RequestBody body;
            if (content != null) {
                body = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), content);
            } else {
                FormEncodingBuilder form = new FormEncodingBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        form.add(e.getKey(), e.getValue());
                    }
                }
                body = form.build();
            }
            final Request request = new Request.Builder().url(url).post(body).build();
            final Handler handler = new Handler(Looper.getMainLooper());
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request req, IOException e) {
                    error(e);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        error(new IOException("HTTP " + response.code() + " " + url));
                        return;
                    }
                    final Object result;
                    try {
                        result = callback.mType == String.class ? text : GSON.fromJson(text, callback.mType);
                    } catch (RuntimeException e) {
                        error(e);
                        return;
                    }
                    if (result == null) {
                        error(new IOException("empty answer from " + url));
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void run() {
                            callback.onResponse((T) result);
                        }
                    });
                }

                private void error(final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(request, e);
                        }
                    });
                }
            });
        }
    }
}
