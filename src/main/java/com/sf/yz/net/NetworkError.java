/*
 * Carries the HTTP status and message of a failed request; RequestQueue fills the message with the
 * response text or the exception's string.
 */
package com.sf.yz.net;

/**
 * 网络请求失败：连接异常或非 2xx 的 HTTP 状态
 */
public class NetworkError extends Exception {

    /** HTTP 状态码，连接失败时为 0 */
    public final int statusCode;

    public NetworkError(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // The cause is left out, so log lines show only the status and the message.
        return "NetworkError{statusCode=" + statusCode + ", message=" + getMessage() + "}";
    }
}
