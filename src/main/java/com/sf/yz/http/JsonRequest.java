/*
 * Describes one JSON HTTP request, made up of a method code, a URL and an optional body, and
 * routes its outcome to whichever listener was supplied. RequestQueue reads the public fields to
 * build the call and later invokes deliverResponse or deliverError. Either listener may be null,
 * and that outcome is then dropped.
 */
package com.sf.yz.http;

import com.sf.yz.net.Callbacks;
import com.sf.yz.net.NetworkError;

import org.json.JSONObject;

/**
 * JSON 请求：请求体为 JSONObject，应答解析为 JSONObject 交给 ResponseListener
 */
public class JsonRequest {

    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    /**
     * RequestQueue compares this only against METHOD_POST, so any other value, including
     * METHOD_GET, sends no body.
     */
    public final int method;
    public final String url;
    public final JSONObject body;
    private final Callbacks.ResponseListener responseListener;
    private final Callbacks.ErrorListener errorListener;

    /**
     * @param method 0 GET，1 POST
     * @param body   请求体，可为 null（POST 时发送空体）
     */
    public JsonRequest(int method, String url, JSONObject body,
                       Callbacks.ResponseListener responseListener, Callbacks.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.responseListener = responseListener;
        this.errorListener = errorListener;
    }

    /**
     * The parsed object is passed on unchanged; ResponseListener takes an Object, so listeners
     * cast it back to JSONObject.
     */
    public void deliverResponse(JSONObject response) {
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    public void deliverError(NetworkError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
