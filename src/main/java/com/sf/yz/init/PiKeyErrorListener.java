/*
 * Handles a failed key request by logging the connector's environment together with the error.
 */
package com.sf.yz.init;

import com.sf.yz.net.Callbacks;
import com.sf.yz.net.NetworkError;
import com.sf.yz.sdk.YzLog;

/**
 * GET_KEY 失败：只记日志，下次上报时 postEncryptedRequest 会再次获取
 */
public class PiKeyErrorListener implements Callbacks.ErrorListener {

    private final SecureConnector connector;

    public PiKeyErrorListener(SecureConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onErrorResponse(NetworkError error) {
        // connector.piKey is left as it was, so an earlier key is neither cleared nor replaced.
        YzLog.d("YzInit", "pi初始化失败 " + connector.environment + " " + error);
    }
}
