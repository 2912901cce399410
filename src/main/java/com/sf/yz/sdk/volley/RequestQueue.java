/*
 * Runs each JsonRequest asynchronously on a shared OkHttp client and hands the outcome back on the
 * main looper. add builds the call from the request's fields, sending the URL through
 * OkHttpUtils.getHttpUrl, and enqueues it. On OkHttp's callback thread the body is read, and
 * transport failures, non-2xx statuses, read errors and unparsable JSON are all turned into a
 * NetworkError. Either the parsed object or that error is then posted through mainHandler to the
 * request's delivery methods.
 */
package com.sf.yz.sdk.volley;

import android.os.Handler;
import android.os.Looper;

import com.sf.yz.http.JsonRequest;
import com.sf.yz.net.NetworkError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求队列：请求在后台线程执行，结果回到主线程交给请求的回调
 */
public class RequestQueue {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client serves every request of this queue, so they share its connection pool; each
     * timeout is 10 seconds.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so listeners run on the main thread, as Callbacks states.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void add(final JsonRequest request) {
        Request.Builder builder = new Request.Builder().url(com.common.utils.OkHttpUtils.getHttpUrl(request.url));
        // Only POST attaches a body; a null body becomes "", so the server receives a zero-length
        // JSON body.
        if (request.method == JsonRequest.METHOD_POST) {
            String body = request.body == null ? "" : request.body.toString();
            builder.post(RequestBody.create(JSON, body));
        }
        // enqueue returns at once; both callbacks below run on OkHttp's threads, not on the main
        // thread.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(request, new NetworkError(0, e.toString(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status is checked, so an error reply's text can
                    // become the error message; string() can throw an IOException, which is caught
                    // below.
                    String text = response.body() == null ? "" : response.body().string();
                    // isSuccessful covers 200-299, so a 407 reply, for example, becomes
                    // NetworkError(407, body text).
                    if (!response.isSuccessful()) {
                        deliverError(request, new NetworkError(response.code(), text, null));
                        return;
                    }
                    // Parsing happens off the main thread; an empty body "" throws a JSONException
                    // and ends as an error that carries the real status code.
                    final JSONObject json = new JSONObject(text);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.deliverResponse(json);
                        }
                    });
                } catch (IOException | JSONException e) {
                    deliverError(request, new NetworkError(response.code(), e.toString(), e));
                } finally {
                    // Runs on every path, including the early return, so the response is closed
                    // exactly once.
                    response.close();
                }
            }
        });
    }

    /**
     * Errors from OkHttp threads take the same main-looper route as responses.
     */
    private void deliverError(final JsonRequest request, final NetworkError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.deliverError(error);
            }
        });
    }
}
