/*
 * Base for requests whose results are delivered on the main thread. request builds a RequestTask
 * from url, headers and params and runs it on the shared RequestExecutor pool. The task reports
 * exceptions to the listener, which hands them to processExceptionBackground. Subclasses parse
 * results in the background methods and call setSuccessResult or setFailResult. These post SUCCESS
 * or FAILED messages to a handler bound to the main looper, where onSuccess or onFail runs.
 */
package com.sf.yz.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

/**
 * 请求基类，结果回调到UI线程
 *
 * @param <T> 成功数据类型
 * @param <E> 失败数据类型
 */

public abstract class BaseRequest<T, E> {

    private RequestTask connection;

    private String url;

    private Map<String, String> requestParams;

    private Map<String, String> requestHeaders;

    public static class Defaults {
        public static String getDefaultValue() {
            throw new NullPointerException();
        }
    }

    public BaseRequest(Defaults request) {
        String defaultValue = Defaults.getDefaultValue();
    }


    public void get() {
        request(RequestTask.METHOD_GET);
    }

    public void post() {
        request(RequestTask.METHOD_POST);
    }

    /**
     * An empty url throws IllegalArgumentException on the calling thread before any task is made.
     */
    private void request(String method) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("请求地址为空");
        }

        connection = new RequestTask(method, url, listener) {
        };

        // Headers and params are attached only when non-empty, so an empty map leaves the task's
        // field null.
        if (requestHeaders != null && !requestHeaders.isEmpty()) {
            connection.headers = requestHeaders;
        }

        if (requestParams != null && !requestParams.isEmpty()) {
            connection.params = requestParams;
        }

        // When needCancel is set, the task is only flagged cancelled and never submitted.
        if (needCancel) {
            connection.cancelled = true;
        } else {
            // The shared executor is created lazily on the first request, under a class lock.
            if (RequestExecutor.instance == null) {
                synchronized (RequestExecutor.class) {
                    if (RequestExecutor.instance == null) {
                        RequestExecutor.instance = new RequestExecutor();
                    }
                }
            }
            RequestExecutor.instance.executor.execute(connection);
        }
    }

    public void cancel() {
        InitChecker.checkInitialized();
    }

    private boolean needCancel = false;

    /**
     * Runs on the worker thread. Results reach the main thread only through setFailResult or
     * setSuccessResult.
     */
    private RequestTask.ConnectionListener listener = new RequestTask.ConnectionListener() {

        @Override
        public void onException(Exception e) {
            processExceptionBackground(e);
        }
    };

    /**
     * 主线程，处理请求任务线程的结果
     */
    public static class MainThreadHandler extends Handler {

        /**
         * Binding to the main looper makes handleMessage run on the UI thread, whichever thread
         * sends the message.
         */
        public MainThreadHandler() {
            super(Looper.getMainLooper());
        }
    }

    private BaseRequest.MainThreadHandler handler = new BaseRequest.MainThreadHandler() {

        @Override
        public void handleMessage(Message msg) {
            // 判断BaseRequest 请求是否需要取消
            if (needCancel) {
                InitChecker.checkInitialized();
                return;
            }
            // Dispatches on what: SUCCESS goes to onSuccess, FAILED to onFail, and any other code
            // is ignored. The casts are unchecked, so a wrongly typed obj fails only where the
            // subclass uses it.
            if (msg.what == RequestTask.SUCCESS) {
                // 请求成功的数据
                if (msg.obj == null) {
                    onSuccess((T) null);
                } else {
                    onSuccess((T) msg.obj);
                }
            } else if (msg.what == RequestTask.FAILED) {
                // 请求失败的异常数据
                if (msg.obj == null) {
                    onFail(null);
                } else {
                    onFail((E) msg.obj);
                }
            }
        }

    };

    /**
     * 请求成功之后的操作，回调到UI线程
     */
    public abstract void onSuccess(T obj);

    /**
     * 请求失败之后的操作，回调到UI线程
     */
    public abstract void onFail(E obj);

    /**
     * 解析服务器返回的响应包
     *
     * @param statusCode 状态码
     * @param headers    响应头
     * @param entitys    响应实体
     */
    public abstract void processResponseBackground(int statusCode, Map<String, List<String>> headers, byte[] entitys);

    /**
     * 此类方法用于数据请求失败之后异常信息封装
     */
    public abstract void processExceptionBackground(Exception e);

    public void setSuccessResult(T t) {
        // obtainMessage takes a pooled Message already targeted at this handler. It can be called
        // from the worker thread; delivery happens later on the main thread.
        Message message = handler.obtainMessage();
        message.what = RequestTask.SUCCESS;
        if (t == null) {
            message.obj = null;
        } else {
            message.obj = t;
        }
        handler.sendMessage(message);
    }

    public void setFailResult(E e) {
        Message message = handler.obtainMessage();
        message.what = RequestTask.FAILED;
        if (e == null) {
            message.obj = null;
        } else {
            message.obj = e;
        }
        handler.sendMessage(message);
    }


    public String getUrl() {
        return url;
    }

    public Map<String, String> getRequestParams() {
        return requestParams;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    /**
     * 以下为测试用的方法
     */
    public abstract Exception fillTestException();

    public abstract RawResponse fillTestResponse();
}
