/*
 * Gathers network and system helpers for the auth flow: proxy and VPN checks, reading a package
 * name from an APK file, hashing bytes, checking config replies and ending the flow on errors. It
 * also sends two requests through TXCHttp. requestLiveType posts the select_data of a config
 * string to getLiveType, and sendTuringFaceData posts turing face data to getRiskLevel. Each uses
 * a primary, a deputy and a fixed backup URL, plus a summary header from CommonUtils.md5 over the
 * exact body sent, and hands the reply to LiveTypeListener or RiskLevelListener.
 * buildTuringRequest assembles a packed request object from device, app and stored values.
 */
package com.tencent.could.huiyansdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.cloud.huiyanpublic.R;
import com.tencent.could.component.common.ai.eventreport.entry.NetWorkParam;
import com.tencent.could.component.common.ai.eventreport.utils.DeviceInfoUtil;
import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.could.component.common.ai.net.HttpMethod;
import com.tencent.could.component.common.ai.net.TXCHttp;
import com.tencent.could.component.common.ai.utils.TwoTuple;
import com.tencent.could.huiyansdk.api.HuiYanAuthImp;
import com.tencent.could.huiyansdk.api.HuiYanSdk;
import com.tencent.could.huiyansdk.api.HuiYanSdkImp;
import com.tencent.could.huiyansdk.base.HuiYanBaseApi;
import com.tencent.could.huiyansdk.callback.TuringDataCallback;
import com.tencent.could.huiyansdk.entity.CompareResult;
import com.tencent.could.huiyansdk.entity.HPCCompareResult;
import com.tencent.could.huiyansdk.entity.LiveTypeRequest;
import com.tencent.could.huiyansdk.entity.LiveTypeResult;
import com.tencent.could.huiyansdk.enums.HuiYanPublicEvent;
import com.tencent.could.huiyansdk.manager.EventReportManager;
import com.tencent.could.huiyansdk.operate.CloudOperateBody;
import com.tencent.could.huiyansdk.operate.CloudOperateManager;
import com.tencent.turingcam.oqKCa;
import com.tencent.turingface.sdk.mfa.c0;
import com.tencent.turingface.sdk.mfa.f1;
import com.tencent.turingface.sdk.mfa.f2;
import com.tencent.turingface.sdk.mfa.h1;
import com.tencent.turingface.sdk.mfa.i0;
import com.tencent.turingface.sdk.mfa.i1;
import com.tencent.turingface.sdk.mfa.m1;
import com.tencent.turingface.sdk.mfa.n1;
import com.tencent.turingface.sdk.mfa.o1;
import com.tencent.turingface.sdk.mfa.p0;
import com.tencent.turingface.sdk.mfa.s1;
import com.tencent.turingface.sdk.mfa.s2;
import com.tencent.turingface.sdk.mfa.w2;

import java.io.InputStream;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network and system utility helper.
 */
public class HuiYanSenderHelper {

    private static final String TAG = "HuiYanSenderHelper";

    public static HashMap<String, byte[]> byteCache;

    /**
     * On API 14 and later the port comes from the http.proxyPort property. With no proxy that
     * property is null, Integer.parseInt(null) throws NumberFormatException, and the method
     * returns -1, the same no-port value the older Proxy.getPort path reports.
     */
    public static int getProxyPort(Context context) {
        if (Build.VERSION.SDK_INT >= 14) {
            try {
                return Integer.parseInt(System.getProperty("http.proxyPort"));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return Proxy.getPort(context);
    }

    /**
     * Reports a VPN when any interface is up, has at least one address and is named tun followed
     * by digits, e.g. tun0. Interfaces such as wlan0, or a tun1 that is down, are ignored.
     */
    public static boolean isVpnActive() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return false;
            }
            for (NetworkInterface iface : Collections.list(interfaces)) {
                if (iface.isUp()
                        && iface.getInterfaceAddresses().size() != 0
                        && iface.getName().matches("tun\\d+")) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
            // Treat enumeration errors as "no VPN".
        }
        return false;
    }

    /**
     * On API 14 and later this returns null when no proxy is set, because the system property is
     * then absent.
     */
    public static String getProxyHost(Context context) {
        if (Build.VERSION.SDK_INT >= 14) {
            return System.getProperty("http.proxyHost");
        }
        return Proxy.getHost(context);
    }

    /**
     * A proxy counts as enabled only when a host is set and the port is not -1. On API 14 and
     * later the port is compared as a string, so a missing port property (null) is not equal to
     * "-1" and a host alone is enough.
     */
    public static boolean isProxyEnabled(Context context) {
        try {
            if (Build.VERSION.SDK_INT < 14) {
                return !TextUtils.isEmpty(Proxy.getHost(context)) && Proxy.getPort(context) != -1;
            }
            return !TextUtils.isEmpty(System.getProperty("http.proxyHost"))
                    && !TextUtils.equals(System.getProperty("http.proxyPort"), "-1");
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * First asks PackageManager to parse the archive. If that throws or gives no info, it opens
     * the file as a zip and passes the AndroidManifest.xml stream to i1().a, then reads the
     * package attribute of the first child node. Returns null when both paths fail.
     */
    public static String getApkPackageName(Context context, String apkPath) {
        InputStream is = null;
        ZipFile zipFile = null;

        String packageName = null;

        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            if (packageManager != null) {
                PackageInfo info = packageManager.getPackageArchiveInfo(apkPath, 0);
                if (info != null) {
                    packageName = info.packageName;
                }
            }
        } catch (Throwable ignored) {
            // Ignore parsing exceptions and fall back to manual parsing.
        }
        // The zip fallback runs only when PackageManager produced no name.
        if (packageName != null) {
            return packageName;
        }

        try {
            zipFile = new ZipFile(apkPath);
            is = zipFile.getInputStream(zipFile.getEntry("AndroidManifest.xml"));
            packageName = new i1().a(is).getChildNodes().item(0).getAttributes()
                    .getNamedItem("package").getNodeValue();
        } catch (Throwable ignored) {
            // Ignore parsing exceptions.
        } finally {
            // Cleanup runs on every path, including when the zip fallback threw before the stream
            // or the zip was opened.
            oqKCa.b(is);
            try {
                AtomicReference<String> turingRef = com.tencent.turingface.sdk.mfa.h.a;
                int sdkInt = 0;
                try {
                    sdkInt = Integer.parseInt(Build.VERSION.SDK);
                } catch (Throwable ignored) {
                    // Keep 0 when the SDK version can't be parsed.
                }
                // On API 19 and later the zip is closed through oqKCa.b, otherwise directly. An
                // SDK string that cannot be parsed leaves sdkInt at 0 and takes the direct close.
                if (sdkInt >= 19) {
                    oqKCa.b(zipFile);
                } else {
                    zipFile.close();
                }
            } catch (Throwable ignored) {
                // Ignore close failures.
            }
        }
        return packageName;
    }

    /**
     * Digests the bytes with the algorithm named by the oqKCa.c string and turns the digest into
     * the result with oqKCa.a. If that algorithm is unavailable, hashed stays null and the null is
     * what oqKCa.a receives.
     */
    public static String hashBytes(byte[] bytes) {
        MessageDigest digest;
        byte[] hashed = null;
        try {
            digest = MessageDigest.getInstance(new String(oqKCa.c("4D4435")));
            digest.update(bytes);
            hashed = digest.digest();
        } catch (NoSuchAlgorithmException ignored) {
            // Ignore digest failures.
        }
        return oqKCa.a(hashed);
    }

    /**
     * Only a non-null result with error code 0 counts as success. Null and any non-zero code log
     * an error and return false.
     */
    public static boolean isConfigResultOk(HPCCompareResult compareResult) {
        if (compareResult == null) {
            Logger logger = Logger.LoggerHolder.INSTANCE;
            if (logger.enabled) {
                AiLog.error("HuiYanSenderHelper", "get config error result is null!");
            }
            return false;
        } else if (compareResult.getErrorCode() == 0) {
            return true;
        } else {
            Logger logger2 = Logger.LoggerHolder.INSTANCE;
            if (logger2.enabled) {
                AiLog.error("HuiYanSenderHelper", "get config error error code != 0 !");
            }
            return false;
        }
    }

    /**
     * Uses the SDK resource context and falls back to the base API context when it is null. It
     * then shows an error dialog with code 210 and the localized network-connect message.
     */
    public static void showNetworkErrorDialog() {
        Context context = HuiYanSdkImp.getInstance().getResContext();
        if (context == null) {
            context = HuiYanBaseApi.Holder.INSTANCE.getContext();
        }
        HuiYanSdk.showErrorDialog(210, context.getString(R.string.txy_network_connect_error));
    }

    /**
     * Sends a CompareResult with the given code and localized message to the result callback, then
     * closes the current UI, so the callback runs before the screen goes away.
     */
    public static void finishWithError(int errorCode, int messageResId) {
        Context context = HuiYanSdkImp.getInstance().getResContext();
        if (context == null) {
            context = HuiYanBaseApi.Holder.INSTANCE.getContext();
        }
        CompareResult resObj = new CompareResult();
        resObj.setErrorCode(errorCode);
        resObj.setErrorMsg(context.getString(messageResId));
        HYPCommonUtils.doResultCallBackResult(resObj);
        HuiYanSdkImp.getInstance().closeCurrentUi();
    }


    /**
     * Wraps the live-type result in a fixed success envelope: errorcode 0, errormsg OK, type 2,
     * data "0". select_data is parsed again into a nested object, so a select string that is not a
     * JSON object throws JSONException to the caller.
     */
    public static String buildLiveTypeResultJson(LiveTypeResult liveTypeResult) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("errorcode", 0);
        jsonObject.put("type", 2);
        jsonObject.put("data", "0");
        jsonObject.put("errormsg", "OK");
        jsonObject.put("action_data", liveTypeResult.getActionData());
        jsonObject.put("color_data", liveTypeResult.getColorData());
        String selectData = liveTypeResult.getSelectData();
        JSONObject selectDataObj = new JSONObject(selectData);
        jsonObject.put("select_data", selectDataObj);
        String content  = jsonObject.toString();
        return content ;
    }

    /**
     * Fills a request object field by field: the current time, a one-entry map from key to data,
     * SDK details, app package and version, device values from the environment of i0.d, common
     * values and stored values. The object is then written through h1 and wrapped with i0.c in
     * both command fields. It is length-prefixed, passed through oqKCa.c and oqKCa.b, and the
     * bytes are wrapped in n and f1. Any exception while packing leaves those bytes null.
     */
    public static f1 buildTuringRequest(int key, byte[] data) {
        i0 turing = i0.d;
        m1 request = new m1();
        request.a = System.currentTimeMillis();
        HashMap dataMap = new HashMap();
        dataMap.put(Integer.valueOf(key), data);
        request.b = dataMap;
        request.c = 0;
        p0 sdkInfo = new p0();
        sdkInfo.a = 77;
        sdkInfo.b = "77";
        sdkInfo.c = "YOUR_TURING_APP_KEY";
        sdkInfo.d = oqKCa.b("").append(oqKCa.a).toString();
        sdkInfo.e = 2;
        request.d = sdkInfo;
        // The package and version details are built once and kept on turing.b, so later calls
        // reuse them.
        if (turing.b == null) {
            turing.b = new com.tencent.turingface.sdk.mfa.l();
            Context appContext;
            synchronized (s1.class) {
                appContext = s1.a;
            }
            com.tencent.turingface.sdk.mfa.l appInfo = turing.b;
            String packageName = appContext.getPackageName();
            // A null package name is stored as an empty string.
            if (packageName == null) {
                packageName = "";
            }
            appInfo.b = packageName;
            String versionName = "0.0.0";
            String packageName2 = appContext.getPackageName();
            int versionCode = 0;
            try {
                PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName2, 64);
                versionName = packageInfo.versionName;
                versionCode = packageInfo.versionCode;
            } catch (Throwable ignored) {
                // Keep the default version info.
            }
            // Formatted as name,code, e.g. version 1.2.3 with code 45 gives "1.2.3,45". If
            // getPackageInfo throws, "0.0.0,0" is stored.
            turing.b.a = String.format("%s,%d", versionName, Integer.valueOf(versionCode));
        }
        request.e = turing.b;
        com.tencent.turingface.sdk.mfa.j environment = turing.a;
        w2 deviceInfo = new w2();
        deviceInfo.h = environment.b();
        byte[] encrypted = null;
        deviceInfo.b = null;

        deviceInfo.c = environment.j;
        deviceInfo.d = 0;
        deviceInfo.e = environment.k;
        deviceInfo.f = environment.l;
        request.f = deviceInfo;
        HashMap<Integer, String> commonInfo = new HashMap<>();
        Context mfaContext;
        synchronized (s1.class) {
            mfaContext = s1.a;
        }
        int mfaState = com.tencent.turingface.sdk.mfa.r.a();
        s2 mfaInfo;
        // When r.a() returns non-zero, mfaInfo comes from s2.a with that value. Otherwise it comes
        // from f2.h_2 with the mfa context.
        if (mfaState != 0) {
            mfaInfo = s2.a(mfaState);
        } else {
            mfaInfo = f2.h_2.a(mfaContext, true, 1);
        }
        // Null fields are stored as empty strings, so every slot in this map holds a string, and
        // slot 4 is always empty.
        commonInfo.put(1, mfaInfo.a != null ? mfaInfo.a : "");
        com.tencent.turingface.sdk.mfa.j environment2 = turing.a;
        String token = TextUtils.isEmpty(environment2.f) ? "" : environment2.f;
        if (token == null) {
            token = "";
        }
        commonInfo.put(6, token);
        commonInfo.put(4, "");
        commonInfo.put(3, mfaInfo.f != null ? mfaInfo.f : "");
        request.g = commonInfo;

        // Collect the stored TSS values listed under "701" plus the fixed entries.
        HashMap<Integer, String> extraInfo = new HashMap<>();
        Context storeContext = turing.a.d;
        HashMap<String, String> tssValues = new HashMap<>();
        HashSet<String> tssKeys = new HashSet<>();
        // Stored value "701" lists keys joined by underscores. For example, "5_9" gives keys 5 and
        // 9, whose values are then read from TSS_5 and TSS_9.
        String tssKeyList = n1.b(storeContext, "701");
        if (!TextUtils.isEmpty(tssKeyList)) {
            tssKeys.addAll(Arrays.asList(tssKeyList.split("_")));
        }
        for (String tssKey : tssKeys) {
            tssValues.put(tssKey, n1.b(storeContext, "TSS_" + tssKey));
        }
        // Non-numeric keys are dropped by the caught parse error, and null values are left out.
        // Slots 2, 3 and 4 are written afterwards, so they overwrite any listed key with the same
        // number.
        for (String tssKey : tssValues.keySet()) {
            try {
                int id = Integer.parseInt(tssKey);
                String value = tssValues.get(tssKey);
                if (value != null) {
                    extraInfo.put(id, value);
                }
            } catch (Throwable ignored) {
                // Skip keys that are not numeric.
            }
        }
        extraInfo.put(2, n1.b(turing.a.d, "602"));
        extraInfo.put(3, n1.b(turing.a.d, "702"));
        extraInfo.put(4, n1.b(turing.a.d, "703"));
        request.h = extraInfo;
        String command = i0.c;
        try {
            c0 packet = new c0();
            HashMap requestMap = new HashMap();
            new HashMap();
            packet.a = 3;
            packet.d = 3;
            packet.e = command;
            packet.f = command;
            if ((Object) request instanceof Set) {
                throw new IllegalArgumentException("wup put err");
            }
            h1 requestStream = new h1(128);
            requestStream.b = "UTF-8";
            requestStream.a((Object) request, 0);
            requestMap.put("req", o1.a(requestStream.a));
            if (packet.e == null) {
                packet.e = "";
            }
            if (packet.f == null) {
                packet.f = "";
            }
            h1 mapStream = new h1(0);
            mapStream.b = "UTF-8";
            mapStream.a(requestMap, 0);
            packet.g = o1.a(mapStream.a);
            h1 packetStream = new h1(0);
            packetStream.b = "UTF-8";
            packet.a(packetStream);
            byte[] packetBytes = o1.a(packetStream.a);
            // The length header counts itself: 100 packet bytes give totalLength 104, written as a
            // 4-byte int followed by the 100 bytes.
            int totalLength = packetBytes.length + 4;
            ByteBuffer buffer = ByteBuffer.allocate(totalLength);
            buffer.putInt(totalLength).put(packetBytes).flip();
            byte[] compressed = oqKCa.c(buffer.array());
            // A null from oqKCa.c becomes an exception, so it reaches the catch below and leaves
            // encrypted null.
            if (compressed == null) {
                throw new RuntimeException("compress data fail");
            }
            encrypted = oqKCa.b(compressed, oqKCa.b());
        } catch (Exception ignored) {
            // Fall back to an empty payload.
        }
        // encrypted is null here whenever any packing step failed.
        com.tencent.turingface.sdk.mfa.n payload = new com.tencent.turingface.sdk.mfa.n(encrypted);
        return new f1(payload);
    }

    /**
     * Reports GetLiveTypeError with code 210 and the message, and records the
     * GetLiveTypeDateUseTime entry with the message. When an operate body exists, it updates
     * GetLiveTypeData with 1, 0 and the current time.
     */
    public static void onLiveTypeError(String errorMessage) {
        String errMsg = EventReportManager.buildErrorMessage(210L, errorMessage);
        EventReportManager.Holder.INSTANCE.reportEvent("AuthCheckStage", "GetLiveTypeError", errMsg);
        CloudOperateManager.Holder.INSTANCE.recordUseTime("GetLiveTypeDateUseTime", 2, true, errorMessage);
        CloudOperateBody body = CloudOperateManager.Holder.INSTANCE.operateBody;
        if (body != null) {
            body.updateInfo("GetLiveTypeData", 1, 0L, System.currentTimeMillis());
        }
    }

    /**
     * Requests the live type for the select data in the given content.
     */
    public static void requestLiveType(String configStr) {
        try {
            // The use-time record and the GET_LIVE_TYPE event happen before parsing, so both occur
            // even when configStr is not valid JSON or has no select_data.
            CloudOperateManager.Holder.INSTANCE.recordUseTime("GetLiveTypeDateUseTime", 1, false, "");
            HuiYanAuthImp.getInstance().sendPublicEvent(HuiYanPublicEvent.GET_LIVE_TYPE);
            JSONObject contentObj = new JSONObject(configStr);

            // Without select_data nothing is sent and no listener is called, so the caller gets no
            // reply.
            if (contentObj.has("select_data")) {
                JSONObject selectDataObj = contentObj.getJSONObject("select_data");

                // construct request
                LiveTypeRequest request = new LiveTypeRequest();
                request.setSelectData(selectDataObj.toString());
                request.setTuringFaceData(HuiYanAuthImp.getInstance().getTuringResultDate());

                String deviceToken = EventReportManager.Holder.INSTANCE.authConfig.getDeviceToken();

                // if device token is empty, use device uid string
                if (TextUtils.isEmpty(deviceToken)) {
                    deviceToken = DeviceInfoUtil.getDeviceUuid(HuiYanBaseApi.Holder.INSTANCE.getContext());
                    // The generated UUID is written back to the auth config, so later requests
                    // reuse the same token.
                    EventReportManager.Holder.INSTANCE.authConfig.setDeviceToken(deviceToken);
                }

                request.setDeviceToken(deviceToken);

                request.setEnableSecretKey(HuiYanAuthImp.getInstance().isOpenEncrypt());

                // The timestamp is in seconds, not milliseconds.
                request.setTimestamp(System.currentTimeMillis() / 1000);

                // first and second give the primary and deputy hosts. Each URL, the fixed backup
                // included, goes through getTokenUrl before use.
                TwoTuple connectIp = HYPCommonUtils.getRequestConnectIp(false);
                String url = (String) connectIp.first + "/api/v3/reflect/getLiveType";
                String deputyUrl = (String) connectIp.second + "/api/v3/reflect/getLiveType";
                String errorBackupUrl = "https://203.0.113.10" + "/api/v3/reflect/getLiveType";

                String localUrl = HYPCommonUtils.getTokenUrl(url);
                String localDeputyUrl = HYPCommonUtils.getTokenUrl(deputyUrl);
                String localBackupIpStringUrl = HYPCommonUtils.getTokenUrl(errorBackupUrl);

                Gson gson = new Gson();
                String requestJsonData = gson.toJson(request);


                // Parsing Gson's JSON again through JSONObject yields the exact string that is
                // both hashed for the summary header and sent as the body, so the two always
                // match.
                JSONObject dataObject = new JSONObject(requestJsonData);
                String data = dataObject.toString();

                HashMap<String, String> requestHeaders = new HashMap<>();

                requestHeaders.put("summary", CommonUtils.md5(data));

                // 14000 is passed as the timeout value here, while sendTuringFaceData sets none.
                NetWorkParam netWorkParam = NetWorkParam.NetWorkParamBuilder.newBuilder()
                        .setUrl(localUrl)
                        .setDeputyUrl(localDeputyUrl)
                        .setBackUpIpStringUrl(localBackupIpStringUrl)
                        .setHttpMethod(HttpMethod.POST)
                        .setRequestHeaders(requestHeaders)
                        .setGzip(true)
                        .setTimeOutTimes(14000)
                        .setHttpsVerifyHost("api.service.example")
                        .setRequestData(data).createNetWorkParam();

                if (Logger.LoggerHolder.INSTANCE.enabled) {
                    AiLog.debug(TAG, "start get live type!");
                }
                EventReportManager.Holder.INSTANCE.reportEvent("AuthCheckStage", "GetLiveTypeStart", "");

                // The reply is handled by LiveTypeListener, which gets the same Gson instance.
                TXCHttp.sendRequest(netWorkParam, new LiveTypeListener(gson));
            }
        } catch (JSONException e) {
            // A malformed configStr or select_data only logs here: no request is sent and no error
            // callback runs.
            Logger logger = Logger.LoggerHolder.INSTANCE;
            if (logger.enabled) {
                AiLog.error("HuiYanSenderHelper", "do request content error!");
            }

        }
    }

    /**
     * Posts turing face data, a timestamp in seconds and platform 2 to getRiskLevel, and the reply
     * reaches turingDataBack through RiskLevelListener. If building the JSON fails, the method
     * logs and returns without calling the callback.
     */
    public static void sendTuringFaceData(final String turingFaceData, final TuringDataCallback turingDataBack) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
            jsonObject.put("turing_face_data", turingFaceData);
            jsonObject.put("platform", 2);
        } catch (JSONException e) {
            Logger logger = Logger.LoggerHolder.INSTANCE;
            String message = "sendOnTuringFaceDataSuccess error: " + e.getLocalizedMessage();
            if (logger.enabled) {
                AiLog.error("HuiYanSenderHelper", message);
            }
            return;
        }

        TwoTuple connectIp = HYPCommonUtils.getRequestConnectIp(false);
        String url = (String) connectIp.first + "/api/v3/getRiskLevel";
        String deputyUrl = (String) connectIp.second + "/api/v3/getRiskLevel";
        String errorBackupUrl = "https://203.0.113.10" + "/api/v3/getRiskLevel";

        String localUrl = HYPCommonUtils.getTokenUrl(url);
        String localDeputyUrl = HYPCommonUtils.getTokenUrl(deputyUrl);
        String localBackupIpStringUrl = HYPCommonUtils.getTokenUrl(errorBackupUrl);

        String requestJsonData = jsonObject.toString();

        HashMap<String, String> requestHeaders = new HashMap<>();
        // JSONObject.toString escapes slashes as \/. Undoing that keeps the sent body and its md5
        // summary identical, e.g. data containing a/b is sent and hashed as a/b, not a\/b.
        String afterConverterJsonData = requestJsonData.replace("\\/", "/");
        requestHeaders.put("summary", CommonUtils.md5(afterConverterJsonData));

        NetWorkParam netWorkParam = NetWorkParam.NetWorkParamBuilder.newBuilder()
                .setUrl(localUrl)
                .setDeputyUrl(localDeputyUrl)
                .setBackUpIpStringUrl(localBackupIpStringUrl)
                .setHttpMethod(HttpMethod.POST)
                .setRequestHeaders(requestHeaders)
                .setGzip(true)
                .setRequestData(afterConverterJsonData)
                .setHttpsVerifyHost("api.service.example")
                .createNetWorkParam();

        TXCHttp.sendRequest(netWorkParam, new RiskLevelListener(turingDataBack));
    }

}
