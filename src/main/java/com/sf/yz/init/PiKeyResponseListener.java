/*
 * Takes the key reply and stores the key only when code is 0 and data is non-empty. The key goes
 * onto the shared SecureConnector and, when AppStorage has a store, is also persisted under a name
 * suffixed with the environment.
 */
package com.sf.yz.init;

import android.text.TextUtils;

import com.sf.yz.net.Callbacks;
import com.sf.yz.sdk.YzLog;
import com.sf.yz.storage.AppStorage;

import org.json.JSONObject;

/**
 * GET_KEY 应答：code 为 0 时 data 是上报加密用的公钥（Base64），保存后供 postEncryptedRequest 使用
 */
public class PiKeyResponseListener implements Callbacks.ResponseListener {

    private final SecureConnector connector;

    public PiKeyResponseListener(SecureConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onResponse(Object response) {
        // The cast matches RequestQueue, which always delivers a JSONObject.
        JSONObject json = (JSONObject) response;
        YzLog.d("YzInit", "pi初始化应答 " + json.optInt("code", -1) + " " + json.optString("msg"));
        String key = json.optString("data", "");
        // optInt falls back to -1, so a missing or non-numeric code counts as failure;
        // {"code":0,"data":""} is ignored too.
        if (json.optInt("code", -1) != 0 || TextUtils.isEmpty(key)) {
            return;
        }
        connector.piKey = key;
        // With no store yet the key is kept only in memory; persisted copies are per environment,
        // so two environments keep separate keys.
        if (AppStorage.INSTANCE.isReady()) {
            AppStorage.INSTANCE.putString("driverp_i" + connector.environment, key);
        }
    }
}
