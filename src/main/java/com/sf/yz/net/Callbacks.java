/*
 * Groups the two listener interfaces for request outcomes: one receives the untyped response, the
 * other a NetworkError.
 */
package com.sf.yz.net;

/**
 * 网络请求回调（在主线程回调）
 */
public class Callbacks {

    public interface ResponseListener {
        void onResponse(Object response);
    }

    public interface ErrorListener {
        void onErrorResponse(NetworkError error);
    }
}
