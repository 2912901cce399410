/*
 * Sends business data to a reporting service, encrypted with an RSA public key obtained from a
 * configuration endpoint. The constructor creates the request queue and starts fetchPiKey, whose
 * results go to PiKeyResponseListener and PiKeyErrorListener. getPiKey serves the key from the
 * piKey field, or from AppStorage under a per-environment name when the field is empty.
 * postEncryptedRequest wraps bizHeader and bizContent in one JSON object, encrypts it block by
 * block, Base64-encodes it and posts it with the plain appId, reporting progress through the
 * callback. Payloads whose request fails at the network level go to CacheCleaner for timed
 * retries.
 */
package com.sf.yz.init;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.sf.yz.http.JsonRequest;
import com.sf.yz.location.MapResultCallback;
import com.sf.yz.net.Callbacks;
import com.sf.yz.net.NetworkError;
import com.sf.yz.sdk.YzLog;
import com.sf.yz.sdk.utils.YzConfig;
import com.sf.yz.sdk.volley.RequestQueue;
import com.sf.yz.storage.AppStorage;
import com.sf.yz.util.ByteArrayUtils;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安全数据上报连接类
 */
public class SecureConnector {

    public String environment = "";
    /**
     * Cached public key as Base64 text. Empty means not yet loaded, and getPiKey then refills it
     * from storage.
     */
    public String piKey = "";
    public RequestQueue requestQueue;
    public ByteArrayUtils byteChunks = new ByteArrayUtils();

    /**
     * 获取pi
     *
     * @param appId 业务方appId
     */
    public String fetchPiKey(String appId) throws JSONException {
        YzLog.d("YzInit", "pi初始化..." + this.environment);
        // Only the literal values debug and release select an endpoint. Any other value, including
        // an empty one, logs an error and returns 001 without sending anything.
        String env = this.environment;
        String serviceUrl = "";
        // 根据环境选择配置地址
        if (TextUtils.isEmpty(env)) {
            Log.e("init", "environment 值需要是 debug release 境变量错误");
        } else if (TextUtils.equals("debug", env)) {
            serviceUrl = "https://sdk-test.example/api/admin/app-info/getAppConfig";
        } else if (TextUtils.equals("release", env)) {
            serviceUrl = "http://203.0.113.10:8080/api/admin/app-info/getAppConfig";
        } else {
            Log.e("init", "environment 值需要是 debug release 境变量错误： " + env);
        }
        if (TextUtils.isEmpty(serviceUrl)) {
            Log.e("init", "environment 值需要是 debug release 境变量错误");
            return "001";
        }
        YzLog.d("YzInit", "pi初始化..." + serviceUrl);

        // The request body becomes {"code":"GET_KEY","param":{"appId":...}}.
        Map<String, String> param = new HashMap<>();
        param.put("appId", appId);
        JSONObject jsonObject = new JSONObject(param);
        JSONObject map = new JSONObject();
        map.putOpt("param", jsonObject);
        map.put("code", "GET_KEY");
        JsonRequest request = new JsonRequest(1, serviceUrl, map, new PiKeyResponseListener(this), new PiKeyErrorListener(this));
        requestQueue.add(request);

        // 000 only means the request was queued. The key arrives later through the listeners, so
        // callers cannot use it right after this returns.
        return "000";
    }

    /**
     * post 请求
     */
    public String postEncryptedRequest(final Context context,
                                       final Map<String, String> bizHeader,
                                       final Map<String, String> bizcontent,
                                       final MapResultCallback resultCallback)
            throws InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException,
            JSONException {
        String serviceUrl = YzConfig.getServiceUrl(this.environment);
        if (TextUtils.isEmpty(serviceUrl)) {
            Log.e("init", "environment 值需要是 debug release 境变量错误");
            return "001";
        }
        // With no key yet, a fetch is started and the caller is told at once that initialization
        // failed. This payload is neither sent nor cached, so it must be submitted again once the
        // key is available.
        if (TextUtils.isEmpty(getPiKey())) {
            YzLog.d("YzInit", "YzConnection pi初始化失败 等待获取pi");
            fetchPiKey(bizHeader.get("appId"));
            if (resultCallback != null) {
                resultCallback.onResult(buildReportParams("pi初始化失败", bizcontent));
            }
            return "001";
        }

        // 1. 拼接json
        JSONObject jsonObject1 = new JSONObject(bizHeader);
        JSONObject jsonObject2 = new JSONObject(bizcontent);
        // The plaintext is {"bizHeader":{...},"bizContent":{...}}, built from the two maps.
        final JSONObject jsonObject = new JSONObject();
        jsonObject.putOpt("bizHeader", jsonObject1);
        jsonObject.putOpt("bizContent", jsonObject2);

        final String json = jsonObject.toString();
        // 2. rsa
        byte[] keyByte = Base64.decode(getPiKey(), Base64.NO_WRAP);

        // The decoded key bytes must be an X.509 SubjectPublicKeyInfo encoding; otherwise
        // generatePublic throws InvalidKeySpecException to the caller.
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(keyByte));
        // Each block is encrypted independently with PKCS#1 v1.5 padding, which adds 11 bytes of
        // overhead per block.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        // content
        String sCipher = null;

        byte[] srcBytes = json.getBytes(StandardCharsets.UTF_8);
        byte[] cipherByte = null;
        // PKCS#1 v1.5 allows at most the modulus length minus 11 bytes per block, so 117 fits a
        // 128-byte (1024-bit) modulus. Larger payloads are split into chunks of this size.
        int block = 117;
        byte[] temp = null;
        int i = 0;
        // i steps by 117. A 300-byte JSON is cut at 0, 117 and 234, giving three chunks. Each
        // chunk is encrypted separately and appended to cipherByte in order, so the receiver must
        // decrypt one modulus-sized block at a time.
        while (i < srcBytes.length) {
            temp = ByteArrayUtils.subArray(srcBytes, i, i + block);
            i = i + block;
            temp = cipher.doFinal(temp);

            cipherByte = ByteArrayUtils.concat(cipherByte, temp);

        }
        // NO_WRAP keeps the Base64 text on one line, with no newlines inside the JSON field.
        sCipher = Base64.encodeToString(cipherByte, Base64.NO_WRAP);

        // Only appId travels in clear; bizHeader and bizContent are inside content.
        final JSONObject bizObject = new JSONObject();
        bizObject.putOpt("appId", bizHeader.get("appId"));
        bizObject.putOpt("content", sCipher);

        YzLog.d("YzInit", "YzConnection " + bizHeader.toString());
        // 3. post加密json
        if (resultCallback != null) {
            // The callback sees a pending status before the request is queued, then a final status
            // from one of the listeners below.
            resultCallback.onResult(buildReportParams("提交中", bizcontent));
        }
        JsonRequest request = new JsonRequest(1, serviceUrl, bizObject, new Callbacks.ResponseListener() {
            @Override
            public void onResponse(Object o) {
                JSONObject json = (JSONObject) o;
                YzLog.d("YzInit", "YzConnection " + json.toString());
                // A code of 0 means success. A missing code defaults to -1 and counts as failure,
                // and the failure message falls back to 提交失败 when msg is absent.
                if (json.optInt("code", -1) == 0) {
                    if (resultCallback == null) {
                        return;
                    }
                    resultCallback.onResult(buildReportParams("提交成功", bizcontent));
                } else {
                    if (resultCallback == null) {
                        return;
                    }
                    resultCallback.onResult(buildReportParams(json.optString("msg", "提交失败"), bizcontent));
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(NetworkError volleyError) {
                // Only transport errors cache the encrypted bizObject for retry. A response with a
                // nonzero code is reported but not retried.
                YzLog.d("YzInit", "YzConnection " + volleyError.toString());
                if (resultCallback != null) {
                    resultCallback.onResult(buildReportParams("网络错误", bizcontent));
                }
                // 错误缓存数据，重试
                CacheCleaner.getInstance(environment).cacheFailedData(bizObject, bizcontent);
            }
        });

        requestQueue.add(request);

        return "000";
    }

    /**
     * requestQueue must exist before fetchPiKey runs, because that call queues the key request. A
     * JSONException from it is printed and swallowed, leaving the connector usable with an empty
     * key.
     */
    public SecureConnector(Context context, String appId, String environment) {
        this.environment = environment;
        requestQueue = RequestQueueFactory.newRequestQueue(context);
        try {
            fetchPiKey(appId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty field is returned directly. Otherwise storage is read on every call until a key
     * is found, under a name built from the environment, so debug and release keys stay separate.
     */
    public final String getPiKey() {
        if (TextUtils.isEmpty(piKey)) {
            String key = "driverp_i" + environment;
            piKey = AppStorage.INSTANCE.getString(key, "");
        }
        return piKey;
    }

    /**
     * 构造上报数据
     */
    public final Map<String, String> buildReportParams(String msg, Map<String, String> bizcontent) {
        // Copies bizcontent fields into value1 to value6 plus msg, and absent fields give null
        // values. value3 joins longitude and latitude: 113.9 and 22.5 give 113.9,22.5, while a
        // missing one appears as the text null.
        Map<String, String> param = new HashMap<>();
        // value1：业务类型 bizType
        param.put("value1", bizcontent.get("bizType"));
        // value2：时间  time
        param.put("value2", bizcontent.get("time"));
        // value3：经纬度 longitude latitude
        param.put("value3", bizcontent.get("longitude") + "," + bizcontent.get("latitude"));
        // value4：系统 sdkType
        param.put("value4", bizcontent.get("sdkType"));
        // value5：模块版本号
        param.put("value5", bizcontent.get("sdkVersion"));
        // value6：设备信息
        param.put("value6", bizcontent.get("phoneSerial"));
        // msg：上报成功/失败
        param.put("msg", msg);
        return param;
    }
}
