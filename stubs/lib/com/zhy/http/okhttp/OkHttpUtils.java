// Stands in for okhttputils 2.6.2 (com.zhy.http.okhttp.OkHttpUtils), which no registry serves: one
// shared okhttp3 client (set with initClient) and request builders; get().url(u).build().execute(cb)
// downloads through okhttp3 (to the address the tjyf.backend setting gives, OkHttpUtils.getHttpUrl)
// and gives the callback its results on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs each request on one client, either injected or made lazily, and posts every callback to the
 * main thread.
 */
public class OkHttpUtils {

    private static volatile OkHttpClient client;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    static OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static RequestBuilder get() {
        return new RequestBuilder("GET");
    }

    public static RequestBuilder delete() {
        return new RequestBuilder("DELETE");
    }

    /** The method and url of one request. */
    public static class RequestBuilder {
        private final String method;
        private String url;

        RequestBuilder(String method) {
            this.method = method;
        }

        public RequestBuilder url(String url) {
            // Unlike the library, which requests the url as given, this passes the url through the
            // app's getHttpUrl first.
            this.url = com.common.utils.OkHttpUtils.getHttpUrl(url); // the app's backend setting, as its own requests
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).method(method, null).build());
        }
    }

    /** A built request, run with execute. */
    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final FileCallBack callback) {
            // The id is always 0 here, while the library passes on the id set on the builder,
            // which this stub does not offer.
            final int id = 0;
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, id);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response's code is : " + response.code());
                        }
                        final java.io.File file = callback.saveFile(response, id, mainHandler);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(file, id);
                            }
                        });
                    } catch (final Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(call, e, id);
                            }
                        });
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
