/*
 * Sends HTTP requests through OkHttp (JSON posts, multipart and URL-encoded forms, plain and
 * streamed GETs, and file downloads) and hands each result to an HttpCallBack on the Android main
 * thread. Most request methods resolve the url with getHttpUrl, tag the request, call OnStart,
 * enqueue the call, and in OkHttp's background callback send the outcome to onSuccess,
 * onSuccessInputStream or OnError, which post to one main-looper Handler. Failures and non-2xx
 * replies read and write the static flag Model.isLoginError, which all instances share. Once a 401
 * or 407 sets it, later error callbacks for those cases are held back until a request with code
 * 1202 completes. cancelTag stops queued and running calls of this instance's client by tag.
 */
package com.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.constant.Constant;
import com.common.constant.FormFile;
import com.dorbelia.tma.tjyf.entity.Model;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Each instance holds its own client and handler, but the login flag and the values read from
 * Model are static and so are shared by every instance.
 */
public class OkHttpUtils {

    /**
     * Log tag passed to every BLogUtils call in this class.
     */
    public static final String TAG = "OkHttpUtils";

    /**
     * Code sent to onError when a transport failure's message contains neither 407 nor 410, and
     * for every asyncGet failure. It is public and mutable, so a caller can change it on one
     * instance.
     */
    public int errorCode = 600;

    private OkHttpClient client;
    /**
     * OkHttp runs enqueue callbacks on its own threads, so results are posted through this
     * main-looper handler to let callbacks touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Media type that postJson gives to its raw JSON string body.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Uses Constant.TIMEOUT for the timeouts and keeps OkHttp's default socket factory.
     */
    public OkHttpUtils() {
        init();
    }

    /**
     * time is in seconds and is used for both the connect and the read timeout. This constructor
     * also installs the factory from createSSLSocketFactory.
     */
    public OkHttpUtils(int time) {
        client = new OkHttpClient.Builder()
                .connectTimeout(time, TimeUnit.SECONDS)
                .readTimeout(time, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .sslSocketFactory(createSSLSocketFactory())
                .build();
        // Registers the client with the wrapper library's static OkHttpUtils through initClient;
        // downLoadFile goes through that library rather than through this class's client.
        com.zhy.http.okhttp.OkHttpUtils.initClient(client);
    }
    //获取这个SSLSocketFactory
    private SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // null trust managers: the platform's default certificate validation is used
            sc.init(null, null, new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ssfFactory;
    }

    private void init() {

        // Both timeouts are in seconds. retryOnConnectionFailure lets OkHttp retry silently on
        // some connection problems before onFailure is called.
        client = new OkHttpClient.Builder()
                .connectTimeout(Constant.TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(Constant.TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        com.zhy.http.okhttp.OkHttpUtils.initClient(client);
    }
    public void postJson(Object tag, String url, String json, final int requestcode, final HttpCallBack callBack) {
        // The rewrite is applied before the request is built, so the tag and the log show the
        // final url.
        final String realUrl = getHttpUrl(url);

        // The string is sent as it is, and postJson adds none of the extra yywl fields that the
        // form methods add.
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(realUrl)
                .tag(tag)
                .post(body)
                .build();

        // onstart runs right away on the caller's thread, before the call is enqueued, not through
        // the handler.
        OnStart(callBack);
        BLogUtils.e(TAG, "url=" + realUrl);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are sorted by searching the exception message. A message containing 407
                // is reported with code 407 only while no login error is flagged, and the flag is
                // then set, so a burst of 407 failures gives one callback. A message containing
                // 410 is reported every time. Any other message gets errorCode (600 by default).
                if (e != null && e.getMessage() != null && e.getMessage().contains("407")) {
                    if (!Model.isLoginError) {
                        OnError(callBack, e.getMessage(), requestcode, 407);
                    }
                    Model.isLoginError = true;
                    BLogUtils.d(TAG, "failure code=407,requestCode=" + requestcode);
                } else if (e != null && e.getMessage() != null && e.getMessage().contains("410")) {
                    OnError(callBack, e.getMessage(), requestcode, 410);
                    BLogUtils.d(TAG, "failure code=410,requestCode=" + requestcode);
                } else {
                    OnError(callBack, e.getMessage(), requestcode, errorCode);
                    BLogUtils.d(TAG, "failure code=" + errorCode + ",requestCode=" + requestcode);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BLogUtils.d(TAG, "response code=" + response.code() + ",requestCode=" + requestcode);

                // isSuccessful is true for HTTP codes 200 to 299 only; 3xx and above take the else
                // branch.
                if (response.isSuccessful()) {
                    // Request code 1202 clears the shared flag whether it succeeds or fails. This
                    // is the only path in this class that resets it.
                    if (requestcode == 1202) {
                        Model.isLoginError = false;
                    }
                    // The whole body is read into a string on OkHttp's thread before the result is
                    // posted, so the callback never does network I/O.
                    onSuccess(callBack, response.body().string(), requestcode);
                } else {
                    if (requestcode == 1202) {
                        Model.isLoginError = false;
                    }
                    // The check comes before the flag is set, so the first 401/407 is still
                    // reported. Example: the first 401 sees false, calls onError(401) and sets the
                    // flag; a second 401 sees true and gives no callback until code 1202 clears
                    // it.
                    if (!Model.isLoginError) {
                        OnError(callBack, response.message(), requestcode, response.code());
                    }

                    if (response.code() == 401 || response.code() == 407) {
                        Model.isLoginError = true;
                    }
                }
            }
        });
    }

    /**
     * Builds a multipart form from map and fileList and then handles the result as postJson does,
     * except that request code 1923 gets the body as a stream.
     */
    public void postForm(Object tag, String url, Map map, List<?> fileList, final int requestcode, final HttpCallBack callBack) {
        final String realUrl = getHttpUrl(url);
        BLogUtils.e(TAG, "url=" + realUrl);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Extra fields are added only when the map already has entries; a null or empty map sends
        // no text fields at all.
        if (map != null && map.size() > 0) {
            // The map passed by the caller is changed in place, so these keys stay in it after the
            // call.
            map.put("yywl_type", Model.isBaoXinVersion ? "logistics_baoxin":"logistics");
            map.put("yywl_source", "android");
            map.put("yywl_version", "" + Model.versionName);
            // The test uses the url as passed in, not the rewritten url. Only stream-upload urls
            // get the token and deviceId fields.
            if (url.contains("/api/obs/streamUpload.htm")) {
                map.put("token", "" + Model.tokenData.getToken());
                map.put("deviceId", "" + Model.tokenData.getDeviceId());
            }

            for (Object key : map.keySet()) {
                // Keys and values are turned into strings with concatenation, so a null value is
                // sent as the text null.
                builder.addFormDataPart("" + key, "" + map.get(key));
            }
            // the token is kept out of the log
            Map<String, Object> logMap = new HashMap<>(map);
            logMap.remove("token");
            BLogUtils.e(TAG, "postFormJson=" + JsonUtil.objectToJson(logMap));
        }

        // Elements become parts in list order, after the text fields; addPart decides what each
        // element becomes.
        if (fileList != null && fileList.size() > 0) {
            for (Object formFile : fileList) {
                addPart(builder, formFile);
            }
        }

        // OkHttp's MultipartBody.Builder.build throws IllegalStateException when there are no
        // parts. An empty map with no usable files therefore fails here, on the caller's thread,
        // before OnStart.
        RequestBody body = builder.build();
        Request formRequest = new Request.Builder()
                .url(realUrl)
                .tag(tag)
                .post(body)
                .build();

        OnStart(callBack);
        client.newCall(formRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null && e.getMessage() != null && e.getMessage().contains("407")) {
                    if (!Model.isLoginError) {
                        OnError(callBack, e.getMessage(), requestcode, 407);
                    }
                    Model.isLoginError = true;
                    BLogUtils.d(TAG, "failure code=407,requestCode=" + requestcode);
                } else if (e != null && e.getMessage() != null && e.getMessage().contains("410")) {
                    OnError(callBack, e.getMessage(), requestcode, 410);
                    BLogUtils.d(TAG, "failure code=410,requestCode=" + requestcode);
                } else {
                    OnError(callBack, e.getMessage(), requestcode, errorCode);
                    BLogUtils.d(TAG, "failure code=" + errorCode + ",requestCode=" + requestcode);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BLogUtils.e(TAG, "response code=" + response.code() + ",requestCode=" + requestcode);

                if (response.isSuccessful()) {
                    if (requestcode == 1202) {
                        Model.isLoginError = false;
                    }
                    if (requestcode == 1923) {
                        // For request code 1923 the body is handed over as an unread byte stream;
                        // its bytes come from the open response.
                        onSuccessInputStream(callBack, response.body().byteStream(), requestcode);
                    } else {
                        onSuccess(callBack, response.body().string(), requestcode);
                    }
                } else {
                    if (requestcode == 1202) {
                        Model.isLoginError = false;
                    }
                    if (!Model.isLoginError) {
                        OnError(callBack, response.message(), requestcode, response.code());
                    }

                    if (response.code() == 401 || response.code() == 407) {
                        Model.isLoginError = true;
                    }
                }
            }
        });
    }
    /**
     * 请求前的上下文 Context
     * @param context 上下文
     * @param runOnUiThreadActivity UI线程上下文
     */
    public void postFormContext(Object tag, String url, Map map, List<?> fileList, final int requestcode, final HttpCallBack callBack, Context context, Activity runOnUiThreadActivity) {
        // Builds the request the same way as postForm, but a successful body that is not code 1923
        // is read as JSON first. A state of 299 turns into a confirmation prompt and not a
        // success. context must be an Activity, because disDialog casts it, and
        // runOnUiThreadActivity must be non-null when a 299 arrives.
        final String realUrl = getHttpUrl(url);
        BLogUtils.e(TAG, "url=" + realUrl);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // As in postForm, the caller's map gains the yywl fields, and a retry sends this same map
        // again.
        if (map != null && map.size() > 0) {
            map.put("yywl_type", Model.isBaoXinVersion ? "logistics_baoxin":"logistics");
            map.put("yywl_source", "android");
            map.put("yywl_version", "" + Model.versionName);
            if (url.contains("/api/obs/streamUpload.htm")) {
                map.put("token", "" + Model.tokenData.getToken());
                map.put("deviceId", "" + Model.tokenData.getDeviceId());
            }

            for (Object key : map.keySet()) {
                builder.addFormDataPart("" + key, "" + map.get(key));
            }
            // the token is kept out of the log
            Map<String, Object> logMap = new HashMap<>(map);
            logMap.remove("token");
            BLogUtils.e(TAG, "postFormContextJson=" + JsonUtil.objectToJson(logMap));
        }

        if (fileList != null && fileList.size() > 0) {
            for (Object formFile : fileList) {
                addPart(builder, formFile);
            }
        }

        RequestBody body = builder.build();
        Request formRequest = new Request.Builder()
                .url(realUrl)
                .tag(tag)
                .post(body)
                .build();

        OnStart(callBack);
        client.newCall(formRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null && e.getMessage() != null && e.getMessage().contains("407")) {
                    if (!Model.isLoginError) {
                        OnError(callBack, e.getMessage(), requestcode, 407);
                    }
                    Model.isLoginError = true;
                    BLogUtils.d(TAG, "failure code=407,requestCode=" + requestcode);
                } else if (e != null && e.getMessage() != null && e.getMessage().contains("410")) {
                    OnError(callBack, e.getMessage(), requestcode, 410);
                    BLogUtils.d(TAG, "failure code=410,requestCode=" + requestcode);
                } else {
                    OnError(callBack, e.getMessage(), requestcode, errorCode);
                    BLogUtils.d(TAG, "failure code=" + errorCode + ",requestCode=" + requestcode);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BLogUtils.e(TAG, "response code=" + response.code() + ",requestCode=" + requestcode);

                if (response.isSuccessful()) {
                    if (requestcode == 1202) {
                        Model.isLoginError = false;
                    }

                    if (requestcode == 1923) {
                        onSuccessInputStream(callBack, response.body().byteStream(), requestcode);
                    } else {
                        // If msg is missing the text stays empty. If state is missing, or the body
                        // is not a JSON object, the code stays 200 and the body goes to onSuccess.
                        String contentMsg = "";
                        int resultCode = 200;
                        String responseJsonString = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(responseJsonString);
                            if (jsonObject.has("msg") && !jsonObject.isNull("msg")) {
                                contentMsg = jsonObject.getString("msg");
                            }
                            if (jsonObject.has("state") && !jsonObject.isNull("state")) {
                                resultCode = jsonObject.getInt("state");
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged; the defaults above then send the raw
                            // body to onSuccess.
                            BLogUtils.e(TAG, "responseException=" + e.getMessage());
                        }
                        BLogUtils.e(TAG, "state=" + resultCode + ";content=" + contentMsg);
                        // Example: a body whose state is 299 and whose msg is some text shows that
                        // text in a two-button dialog; any other state, including 200, is
                        // delivered to onSuccess unchanged.
                        if (resultCode == 299) {
                            final String dialogMsg = contentMsg;
                            // The dialog and the progress view must be touched on the UI thread,
                            // but this callback runs on an OkHttp thread.
                            runOnUiThreadActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // The loading dialog is closed before the prompt so that the
                                    // two do not overlap.
                                    disDialog(context);
                                    // 取消请求，弹框确认后带上 yywl_prompt_not_intercept 重新提交
                                    OnError(callBack, "取消请求", requestcode, 299);
                                    // The dialog is kept in the alertView field so that the
                                    // anonymous listener can dismiss it; a later 299 on the same
                                    // instance replaces it.
                                    alertView = new AlertView("温馨提示", "" + dialogMsg, null, new String[]{"取消", "确定"}, null, context, AlertView.Style.Alert, new OnItemClickListener(){
                                        @Override
                                        public void onItemClick(Object o,int position) {
                                            // Positions follow the order of the button array: 0 is
                                            // the first button and 1 is the second.
                                            switch (position) {
                                                case 0:
                                                    alertView.dismissImmediately();
                                                    break;
                                                case 1:
                                                    alertView.dismissImmediately();
                                                    // The value is stored as the Integer 1 and is sent
                                                    // as the text 1, because form values are built by
                                                    // concatenation. Since the map is reused, the flag
                                                    // stays set for any later request that uses it.
                                                    map.put("yywl_prompt_not_intercept", 1);
                                                    // The retry is a new call with the same tag and
                                                    // request code, so it triggers OnStart again and may
                                                    // prompt again if the server answers 299 once more.
                                                    postFormContext(tag, url, map, fileList, requestcode, callBack, context, runOnUiThreadActivity);
                                                    break;
                                            }
                                        }
                                    });
                                    alertView.show();
                                }
                            });
                        } else {
                            onSuccess(callBack, responseJsonString, requestcode);
                        }
                    }
                } else {
                    if (requestcode == 1202) {
                        Model.isLoginError = false;
                    }
                    if (!Model.isLoginError) {
                        OnError(callBack, response.message(), requestcode, response.code());
                    }

                    if (response.code() == 401 || response.code() == 407) {
                        Model.isLoginError = true;
                    }

                }
            }
        });
    }

    //显示加载框
    public void showDialog(Context context){
        // Shows the shared progress dialog with an empty message.
        ProgressUtil.showDialog(context, "");
    }

    //隐藏加载框
    public void disDialog(Context context){
        // context must be an Activity, or this cast throws. A destroyed Activity is skipped so
        // that no dismissal is tried on it.
        if(((Activity)context).isDestroyed()){
            return;
        }
        ProgressUtil.dismissDialog(context);
    }

    /**
     * Sends map as a URL-encoded form with no yywl fields. A null map sends an empty form, and
     * every value must be non-null because toString is called on it.
     */
    public void postMap(Object tag, String url, Map<String, String> map, final int requestcode, final HttpCallBack callBack) {
        final String realUrl = getHttpUrl(url);
        FormBody.Builder formbuilder = new FormBody.Builder();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                formbuilder.add(entry.getKey(), entry.getValue().toString());
            }
        }
        FormBody body = formbuilder.build();
        Request formRequest = new Request.Builder()
                .url(realUrl)
                .tag(tag)
                .post(body)
                .build();

        OnStart(callBack);
        client.newCall(formRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null && e.getMessage() != null && e.getMessage().contains("407")) {
                    if (!Model.isLoginError) {
                        OnError(callBack, e.getMessage(), requestcode, 407);
                    }
                    Model.isLoginError = true;
                    BLogUtils.d(TAG, "failure code=407,requestCode=" + requestcode);
                } else if (e != null && e.getMessage() != null && e.getMessage().contains("410")) {
                    OnError(callBack, e.getMessage(), requestcode, 410);
                    BLogUtils.d(TAG, "failure code=410,requestCode=" + requestcode);
                } else {
                    OnError(callBack, e.getMessage(), requestcode, errorCode);
                    BLogUtils.d(TAG, "failure code=" + errorCode + ",requestCode=" + requestcode);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BLogUtils.d(TAG, "response code=" + response.code() + ",requestCode=" + requestcode);

                if (response.isSuccessful()) {
                    if (requestcode == 1202) {
                        Model.isLoginError = false;
                    }
                    // Results follow the same flag rules as postJson.
                    onSuccess(callBack, response.body().string(), requestcode);
                } else {
                    if (requestcode == 1202) {
                        Model.isLoginError = false;
                    }
                    if (!Model.isLoginError) {
                        OnError(callBack, response.message(), requestcode, response.code());
                    }

                    if (response.code() == 401 || response.code() == 407) {
                        Model.isLoginError = true;
                    }
                }
            }
        });

    }


    /**
     * Sends a GET with no body. Its failure and response handling matches postJson's, including
     * the shared flag updates.
     */
    public void getJson(Object tag, String url, final int requestcode, final HttpCallBack callBack) {
        final String realUrl = getHttpUrl(url);
        Request request = new Request.Builder()
                .url(realUrl)
                .tag(tag)
                .build();

        OnStart(callBack);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null && e.getMessage() != null && e.getMessage().contains("407")) {
                    if (!Model.isLoginError) {
                        OnError(callBack, e.getMessage(), requestcode, 407);
                    }
                    Model.isLoginError = true;
                    BLogUtils.d(TAG, "failure code=407,requestCode=" + requestcode);
                } else if (e != null && e.getMessage() != null && e.getMessage().contains("410")) {
                    OnError(callBack, e.getMessage(), requestcode, 410);
                    BLogUtils.d(TAG, "failure code=410,requestCode=" + requestcode);
                } else {
                    OnError(callBack, e.getMessage(), requestcode, errorCode);
                    BLogUtils.d(TAG, "failure code=" + errorCode + ",requestCode=" + requestcode);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BLogUtils.e(TAG, "response code=" + response.code() + ",requestCode=" + requestcode);

                if (response.isSuccessful()) {
                    if (requestcode == 1202) {
                        Model.isLoginError = false;
                    }
                    onSuccess(callBack, response.body().string(), requestcode);
                } else {
                    if (requestcode == 1202) {
                        Model.isLoginError = false;
                    }
                    if (!Model.isLoginError) {
                        OnError(callBack, response.message(), requestcode, response.code());
                    }

                    if (response.code() == 401 || response.code() == 407) {
                        Model.isLoginError = true;
                    }
                }
            }
        });
    }

    /**
     * Same as getJson, except that a successful body reaches onSuccessInputStream as an unread
     * byte stream instead of a string.
     */
    public void getJsonInStream(Object tag, String url, final int requestcode, final HttpCallBack callBack) {
        final String realUrl = getHttpUrl(url);
        Request request = new Request.Builder()
                .url(realUrl)
                .tag(tag)
                .build();

        OnStart(callBack);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e != null && e.getMessage() != null && e.getMessage().contains("407")) {
                    if (!Model.isLoginError) {
                        OnError(callBack, e.getMessage(), requestcode, 407);
                    }
                    Model.isLoginError = true;
                    BLogUtils.d(TAG, "failure code=407,requestCode=" + requestcode);
                } else if (e != null && e.getMessage() != null && e.getMessage().contains("410")) {
                    OnError(callBack, e.getMessage(), requestcode, 410);
                    BLogUtils.d(TAG, "failure code=410,requestCode=" + requestcode);
                } else {
                    OnError(callBack, e.getMessage(), requestcode, errorCode);
                    BLogUtils.d(TAG, "failure code=" + errorCode + ",requestCode=" + requestcode);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BLogUtils.e(TAG, "response code=" + response.code() + ",requestCode=" + requestcode);

                if (response.isSuccessful()) {
                    if (requestcode == 1202) {
                        Model.isLoginError = false;
                    }
                    onSuccessInputStream(callBack, response.body().byteStream(), requestcode);
                } else {
                    if (requestcode == 1202) {
                        Model.isLoginError = false;
                    }
                    if (!Model.isLoginError) {
                        OnError(callBack, response.message(), requestcode, response.code());
                    }

                    if (response.code() == 401 || response.code() == 407) {
                        Model.isLoginError = true;
                    }
                }
            }
        });
    }

    /**
     * The request is built and run by the wrapper library's static builder and not by this
     * instance's client. Progress and results go to FileCallBack, and tag and requestcode are not
     * applied to the request.
     */
    public void downLoadFile(Object tag, String url, final int requestcode, final FileCallBack  callBack) {
        final String realUrl = getHttpUrl(url);
        com.zhy.http.okhttp.OkHttpUtils.get()
                .url(realUrl)
                .build()
                .execute(callBack);
    }

    /**
     * Unlike the other GET, this path calls no OnStart, sets no tag and leaves the shared login
     * flag alone. Every transport failure is reported with errorCode.
     */
    public void asyncGet(Object tag, String url, final int requestcode, final HttpCallBack callBack) {
        final String realUrl = getHttpUrl(url);
        client = new OkHttpClient();
        final Request request = new Request.Builder()
                .get()
                .url(realUrl)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BLogUtils.e(TAG, "errorCode=" + errorCode);
                OnError(callBack, e.getMessage(), requestcode, errorCode);
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BLogUtils.e(TAG, "errorCode=" + response.code());
                if (response.isSuccessful()) {
                    onSuccess(callBack, response.body().string(), requestcode);
                } else {
                    OnError(callBack, response.body().toString(), requestcode, response.code());
                }
            }
        });
    }

    /**
     * tag must be non-null, since equals is called on it. Both the queued and the running lists
     * are scanned, because a call can be in either one.
     */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                // OkHttp reports a cancelled call through onFailure with an IOException, so the
                // caller still gets onError, usually with errorCode.
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * No-op if callBack is null; otherwise runs on the thread that started the request.
     */
    public void OnStart(final HttpCallBack callBack) {
        if (callBack != null) {
            callBack.onstart();
        }
    }

    /**
     * A null callBack drops the result silently; the body has already been read by then.
     */
    public void onSuccess(final HttpCallBack callBack, final String data, final int requestCode) {
        if (callBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(requestCode, data);
                }
            });
        }
    }

    /**
     * The stream is passed through as it is; reading it is left to the callback.
     */
    public void onSuccessInputStream(final HttpCallBack callBack, final InputStream data, final int requestCode) {
        if (callBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccessInputStream(requestCode, data);
                }
            });
        }
    }

    /**
     * The errorCode parameter hides the field of the same name, so the code passed by the caller
     * is the one delivered.
     */
    public void OnError(final HttpCallBack callBack, final String msg, final int requestCode, final int errorCode) {
        if (callBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(requestCode, msg, errorCode);
                }
            });
        }
    }

    /**
     * Returns the path unchanged, so every url must already be absolute; when the system property
     * tjyf.backend (e.g. http://127.0.0.1:8080) is set, it replaces the url's scheme and host.
     */
    public static String getHttpUrl(String path) {
        // The regex removes a leading scheme and everything up to the first slash, question mark
        // or hash, so an absolute url keeps only its path and query. A url without a scheme is
        // appended whole to the backend.
        String backend = System.getProperty("tjyf.backend");
        return backend == null ? path : backend + path.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", "");
    }

    // FormFile / File / FileInput 作为文件（image/png）上传，Param 作为表单字段，其它元素忽略
    private static void addPart(MultipartBody.Builder builder, Object item) {
        // A Param becomes a text field, and a null value is sent as the text null. Params share
        // the fileList with files, so they come after the map fields in list order.
        if (item instanceof Param) {
            builder.addFormDataPart(((Param) item).key, "" + ((Param) item).value);
            return;
        }
        // The field name comes from the FormFile or the FileInput; a plain File always uses the
        // name file.
        String key = item instanceof FormFile ? ((FormFile) item).getKeyName() : item instanceof FileInput ? ((FileInput) item).key : "file";
        File file = item instanceof FormFile ? ((FormFile) item).getFile() : item instanceof FileInput ? ((FileInput) item).file : item instanceof File ? (File) item : null;
        // A FormFile whose file is null adds nothing, like an element of any other type.
        if (file != null) {
            // A FileInput sets the name sent for the file; other types use the file's own name.
            // Every file is labelled image/png whatever it contains.
            builder.addFormDataPart(key, item instanceof FileInput ? ((FileInput) item).filename : file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
    }

    /**
     * Text field that can be put in a form's fileList, to place a field among the file parts.
     */
    public static class Param {
        public String key;
        public String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * File part with its own field name and a file name that replaces the real file's name.
     */
    public static class FileInput {
        public String key;
        public String filename;
        public File file;

        public FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }

    /**
     * Only onSuccess must be implemented. onstart runs on the caller's thread, and the other
     * methods run on the main thread through the handler.
     */
    public static abstract class HttpCallBack {

        public void onstart() {

        }

        public abstract void onSuccess(int requestcode, String data);

        /**
         * Default ignores the stream; code paths that use request code 1923 and getJsonInStream
         * need this overridden.
         */
        public void onSuccessInputStream(int requestcode, InputStream is) {

        }

        /**
         * Default ignores errors, including the 299 cancellation from postFormContext.
         */
        public void onError(int requestcode, String msg, int errorCode) {

        }
    }

    public class MyTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Dialog from the latest 299 prompt in postFormContext, kept so that its click listener can
     * dismiss it.
     */
    AlertView alertView;

}
