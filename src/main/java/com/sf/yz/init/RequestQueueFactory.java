/*
 * Returns a new RequestQueue on every call, each with its own HTTP client and main-thread handler.
 */
package com.sf.yz.init;

import android.content.Context;

import com.sf.yz.sdk.volley.RequestQueue;

/**
 * 创建请求队列
 */
public class RequestQueueFactory {

    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
