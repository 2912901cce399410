/*
 * Describes one request as a Runnable executed on the shared pool: method, url, params, headers
 * and a cancelled flag. A listener reports exceptions back to its BaseRequest.
 */
package com.sf.yz.request;

import android.text.TextUtils;

import java.util.Map;

/**
 * 多线程请求任务
 */
public abstract class RequestTask implements Runnable {

    /**
     * Message what codes that BaseRequest's handler uses to choose between onSuccess and onFail.
     */
    public static final int SUCCESS = 0;

    public static final int FAILED = 1;

    public static final String METHOD_GET = "GET";

    public static final String METHOD_POST = "POST";

    public String method;

    public String url;

    public Map<String, String> params;

    public Map<String, String> headers;

    public boolean cancelled = false;

    public ConnectionListener request;

    public interface ConnectionListener {

        void onException(Exception e);
    }

    public RequestTask(String method, String url, ConnectionListener request) {
        this.method = method;
        this.url = url;
        this.request = request;
    }

    @Override
    public void run() {
        // An empty url is reported through the listener instead of thrown. A null listener leaves
        // the error unreported.
        if (TextUtils.isEmpty(url)) {
            Exception e = new Exception("请求地址为空");
            if (request != null) {
                request.onException(e);
            }
            return;
        }
        InitChecker.checkInitialized();
    }
}
