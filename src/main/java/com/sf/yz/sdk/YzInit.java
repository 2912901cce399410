/*
 * Serves as the SDK's singleton entry point: initSdk keeps a soft-referenced context, sets up the
 * location tracker, logging and preference-backed storage, then recreates the SecureConnector and
 * starts the CacheCleaner timer for the chosen environment. The static business methods receive,
 * load, down, withdraw and receive_load all end in dispatch. dispatch refreshes location updates,
 * checks its inputs and posts an encrypted request built by buildHeaders and buildParams,
 * returning the connector's result or "001". When no fix from the last five minutes exists,
 * buildParams keeps the request details in extraParams. LocationSyncCallback, driven by the
 * tracker, later posts them as an UPDATE_ADDRESS request with fresh coordinates.
 */
package com.sf.yz.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.sf.yz.init.CacheCleaner;
import com.sf.yz.init.SecureConnector;
import com.sf.yz.init.ValueChecker;
import com.sf.yz.location.LocationCallback;
import com.sf.yz.location.LocationTracker;
import com.sf.yz.location.MapResultCallback;
import com.sf.yz.log.FileUtils;
import com.sf.yz.log.LogInit;
import com.sf.yz.sdk.bean.YzLocation;
import com.sf.yz.storage.AppStorage;
import com.sf.yz.storage.PrefsFactory;
import com.sf.yz.storage.PrefsKeyValueStore;

import java.io.File;
import java.lang.ref.SoftReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class YzInit {
    public static final String Tag = "YzInit";
    /**
     * volatile is needed for the double-checked locking in getInstance, so that other threads
     * never see a partly constructed instance.
     */
    public static volatile YzInit instance;
    /**
     * Built lazily by getRequestHelper and stays null while environment is empty; a null connector
     * makes dispatch hit its catch block and return "001".
     */
    public SecureConnector requestHelper = null;

    /**
     * Soft reference, so getsContext can return null once the context is reclaimed; dispatch then
     * returns "001".
     */
    public SoftReference<Context> contextRef = null;//软引用 context
    /**
     * Pending UPDATE_ADDRESS details: buildParams writes them when no recent fix exists, and
     * LocationSyncCallback sends or discards them and then clears the map.
     */
    public Map<String, String> extraParams = new HashMap<>();//额外参数
    /**
     * Read by YzLog.d on every call; while false, SDK debug output is dropped.
     */
    public boolean openLog = false;//开启日志

    public LocationTracker locationTracker;
    /**
     * Cache for getInterentSerialNumber; an empty value means the serial has not been loaded or
     * generated yet.
     */
    public String phoneSerial = "";
    public String appId;

    /**
     * Passed to every postEncryptedRequest made by dispatch; the UPDATE_ADDRESS request passes
     * null instead.
     */
    public MapResultCallback listener = null;

    /**
     * Empty until initSdk runs, and getRequestHelper builds no connector while it is empty.
     */
    public String environment = "";

    /**
     * 获取YzInit单例
     *
     * @return YzInit实例
     */
    public static YzInit getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists yet, and the
        // second check stops two threads from each creating one.
        if (instance == null) {
            synchronized (YzInit.class) {
                if (instance == null) {
                    instance = new YzInit();
                }
            }
        }
        return instance;
    }

    /**
     * SDK初始化 必要参数
     *
     * @param context 上下文
     * @param appId   应用ID
     */
    public static void init(Context context, String appId) {
        // The two-argument form fixes the environment to "debug".
        YzInit.getInstance().initSdk(context, appId, "debug");
        YzLog.d(Tag, "init AppId:" + appId);
    }

    /**
     * SDK初始化
     *
     * @param context     上下文
     * @param appId       应用ID
     * @param environment 运行环境，不能为空
     */
    public static void init(Context context, String appId, String environment) {
        // An empty environment is rejected up front, because getRequestHelper would otherwise
        // never build a connector and every request would return "001".
        if (TextUtils.isEmpty(environment)) {
            throw new RuntimeException("environment 环境变量不能为空");
        }
        YzInit.getInstance().initSdk(context, appId, environment);
        YzLog.d(Tag, "init AppId:" + appId);
    }

    /**
     * 初始化SDK
     *
     * @param context 应用上下文
     * @param appId   appId
     * @param environment 运行环境
     */
    public final void initSdk(Context context, String appId, String environment) {
        // The context is replaced on every call, even when the tracker and storage already exist.
        contextRef = new SoftReference<Context>(context);
        // Tracker, logging and storage are set up only when no tracker exists (first call or after
        // destroy); other calls just replace the context, environment and connector.
        if (locationTracker == null) {
            LogInit.init(getsContext());
            // noopCallback is an instance field initialised at construction, so it is already a
            // LocationSyncCallback here; the tracker feeds it every fix.
            locationTracker = new LocationTracker(getsContext(), noopCallback);
            Context appContext = getsContext();
            ValueChecker.checkNotNull("Context", appContext);
            // Storage is rebuilt on the current context; getInterentSerialNumber reads
            // AppStorage.store, so requests depend on init having run.
            AppStorage.store = null;
            PrefsFactory prefsFactory = new PrefsFactory(appContext);
            AppStorage.store = new PrefsKeyValueStore(prefsFactory);
        }

        this.environment = environment;
        this.appId = appId;
        // Both the connector and the cleaner singleton are dropped so the following lines rebuild
        // them with the new appId and environment.
        requestHelper = null;
        CacheCleaner.instance = null;
        getRequestHelper(getsContext(), appId);
        CacheCleaner.getInstance(this.environment).startTimer();
    }


    /**
     * 指令类型定义
     */
    private static class POLICY {
        /**
         * buildHeaders maps serverCode to these values: 1 RECEIVE, 2 LOAD, 3 DOWN, 4 WITHDRAW, 6
         * UPDATE_ADDRESS; code 5 has none of its own.
         */
        private static final String GASPOLICY = "RECEIVE";
        private static final String TRANSPOLICY = "LOAD";
        private static final String OILPOLICY = "DOWN";
        /*提现指令*/
        private static final String DRAWPOLICY = "WITHDRAW";
        /*更新地址*/
        private static final String UPDATE_ADDRESS = "UPDATE_ADDRESS";
    }

    //参数封装

    /**
     * RECEIVE 业务请求
     *
     * @param driverId 司机id
     * @param driverPhone 司机手机号
     * @param driverLicense 司机身份证
     * @param carNo 车牌号
     * @param orderNo 订单号
     * @param appId 应用id
     * @param appSecurit 应用密码
     * @return 成功或者失败
     */
    public static String receive(String driverId, String driverPhone, String driverLicense, String carNo, String orderNo,
                                 String appId, String appSecurit) {
        return YzInit.getInstance().request(1, driverId, driverPhone, driverLicense, carNo, orderNo, appId, appSecurit);
    }

    /**
     * LOAD 业务请求
     *
     * @param driverId 司机id
     * @param driverPhone 司机手机号
     * @param driverLicense 司机身份证
     * @param carNo 车牌号
     * @param orderNo 订单号
     * @param appId 应用id
     * @param appSecurit 应用密码
     * @return 成功或者失败
     */
    public static String load(String driverId, String driverPhone, String driverLicense, String carNo, String orderNo,
                              String appId, String appSecurit) {
        return YzInit.getInstance().request(2, driverId, driverPhone, driverLicense, carNo, orderNo, appId, appSecurit);
    }

    /**
     * DOWN 业务请求
     *
     * @param driverId 司机id
     * @param driverPhone 司机手机号
     * @param driverLicense 司机身份证
     * @param carNo 车牌号
     * @param orderNo 订单号
     * @param appId 应用id
     * @param appSecurit 应用密码
     * @return 成功或者失败
     */
    public static String down(String driverId, String driverPhone, String driverLicense, String carNo, String orderNo,
                              String appId, String appSecurit) {
        return YzInit.getInstance().request(3, driverId, driverPhone, driverLicense, carNo, orderNo, appId, appSecurit);
    }

    /**
     *  司机提现
     *
     * @Deprecated 请使用新接口
     * @see #withdraw(String, String, String, String, String, String, String, String, String)
     * @param driverId 司机id
     * @param driverPhone 司机手机号
     * @param driverLicense 司机身份证
     * @param gasTradeNo 交易订单号
     * @param appId 应用id
     * @param appSecurit 应用密码
     * @return 成功或者失败
     */
    @Deprecated
    public static String withdraw(String driverId, String driverPhone, String driverLicense, String gasTradeNo,
                                  String appId, String appSecurit) {
        // Code 4 with an empty carNo and no payee fields.
        return YzInit.getInstance().request(4, driverId, driverPhone, driverLicense, "", gasTradeNo, appId, appSecurit);
    }

    /**
     * 司机提现
     * @param driverId 司机id
     * @param driverPhone 司机手机号
     * @param driverLicense 司机身份证
     * @param gasTradeNo 交易订单号
     * @param payeeName 收款人姓名
     * @param payeeIdCardNo 收款人证件号
     * @param payeeBankCardNo 收款账号
     * @param appId 应用id
     * @param appSecurit 应用密码
     * @return 成功或者失败
     */
    public static String withdraw(String driverId, String driverPhone, String driverLicense, String gasTradeNo,
                                  String payeeName, String payeeIdCardNo, String payeeBankCardNo,
                                  String appId, String appSecurit) {
        // Only non-empty payee fields are added, so an empty payee value leaves its key out of the
        // request entirely.
        HashMap<String, String> otherMap = new HashMap<>();
        if (!TextUtils.isEmpty(payeeName)) {
            otherMap.put("payeeName", payeeName);
        }
        if (!TextUtils.isEmpty(payeeIdCardNo)) {
            otherMap.put("payeeIdCardNo", payeeIdCardNo);
        }
        if (!TextUtils.isEmpty(payeeBankCardNo)) {
            otherMap.put("payeeBankCardNo", payeeBankCardNo);
        }
        // Calls dispatch directly, because request always passes an empty extra map.
        return YzInit.getInstance().dispatch(4, driverId, driverPhone, driverLicense, "", gasTradeNo, appId, appSecurit, otherMap);
    }

    /**
     * RECEIVE 与 LOAD 组合请求
     *
     * @param driverId 司机id
     * @param driverPhone 司机手机号
     * @param driverLicense 司机身份证
     * @param carNo 车牌号
     * @param orderNo 订单号
     * @param appId 应用id
     * @param appSecurit 应用密码
     * @return 成功或者失败
     */
    public static String receive_load(String driverId, String driverPhone, String driverLicense, String carNo, String orderNo,
                                      String appId, String appSecurit) {
        // Code 5 makes dispatch send two requests, RECEIVE and then LOAD.
        return YzInit.getInstance().request(5, driverId, driverPhone, driverLicense, carNo, orderNo, appId, appSecurit);
    }

    public String request(int serverCode,String driverId, String driverPhone, String driverLicense, String carNo, String orderNo,
                          String appId, String appSecurit ){
        // Supplies an empty map, so buildParams skips the merge step.
        return  dispatch( serverCode,  driverId,  driverPhone,  driverLicense,  carNo,  orderNo,
                 appId,   appSecurit , new HashMap<String, String>());
    }

    /**
     * Posts one request, or two for code 5, and returns the connector's result; "001" means a
     * missing appId or context, or an exception while building or sending.
     */
    public String dispatch(int serverCode,String driverId, String driverPhone, String driverLicense, String carNo, String orderNo,
                           String appId, String appSecurit, HashMap<String, String> otherMap) {
        // Before each request, existing location updates are removed and registered again on the
        // tracker's looper with the same 3 s / 10 m settings; any exception is ignored so location
        // trouble never blocks the request.
        if (this.locationTracker != null && !TextUtils.isEmpty(this.locationTracker.provider)) {
            try {
                // 实时刷新定位
                if (locationTracker != null && locationTracker.locationManager != null && locationTracker.locationUpdater != null) {
                    locationTracker.locationManager.removeUpdates(locationTracker.locationUpdater);
                    Looper looper = locationTracker.handlerThread.getLooper();
                    locationTracker.locationManager.requestLocationUpdates(locationTracker.provider, 3 * 1000, 10,
                            locationTracker.locationUpdater, looper);
                }
            } catch (Exception e) {
                // ignore
            }
        }
        // Only a missing appId or context stops the request here.
        if (TextUtils.isEmpty(appId) || getsContext() == null) {
            YzLog.d(Tag, " appId:" + appId + " Context:" + getsContext());
            return "001";
        }
        //检验必填项
        if (TextUtils.isEmpty(driverId)
                || TextUtils.isEmpty(driverPhone)
                || TextUtils.isEmpty(driverLicense)) {
            // Missing driver fields are only logged; the request still goes out with the empty
            // values.
            YzLog.d(Tag, "   司机唯一标识  手机号  身份证  参数为空  ");
        }
        // Codes 1, 2, 3 and 5 also expect a plate number and order number, but gaps are again only
        // logged.
        if (serverCode == 1 || serverCode == 2 || serverCode == 3 || serverCode == 5) {
            if (TextUtils.isEmpty(carNo)
                    || TextUtils.isEmpty(orderNo)) {
                YzLog.d(Tag, "   车牌号  orderid 为空  ");
            }

        }
        try {
            // 5组合接口
            if (serverCode == 5) {
                // The RECEIVE result is discarded and only the LOAD result is returned; each
                // buildParams call may rewrite extraParams, so the second call's values are the
                // ones kept.
                getRequestHelper(getsContext(), appId).postEncryptedRequest(getsContext(), buildHeaders(1, appId), buildParams(driverId, driverPhone, driverLicense, carNo, orderNo, appId, appSecurit, 1,otherMap), listener);
                return getRequestHelper(getsContext(), appId).postEncryptedRequest(getsContext(), buildHeaders(2, appId), buildParams(driverId, driverPhone, driverLicense, carNo, orderNo, appId, appSecurit, 2,otherMap), listener);
            } else {
                return getRequestHelper(getsContext(), appId)
                        .postEncryptedRequest(getsContext(), buildHeaders(serverCode, appId), buildParams(driverId, driverPhone, driverLicense, carNo, orderNo,
                                appId, appSecurit, serverCode,otherMap), listener);
            }
        } catch (Exception e) {
            // Any exception, including the one from a null connector, ends in "001".
            e.printStackTrace();
            return "001";
        }
    }

    /**
     * 页面恢复时调用
     */
    public void pageResume() {
        // Only makes sure the singleton exists.
        getInstance();
    }


    /**
     * 构建网络请求头
     *
     */
    public Map<String, String> buildHeaders(int serverCode, String appId) {

        // requestId is a fresh random UUID and requestTime the local time in the default locale on
        // each call; code 5 gives an empty businessCode, and a code outside 1–6 adds no
        // businessCode key.
        Map<String, String> retn = new HashMap<String, String>();
        retn.put("appId", appId);
        switch (serverCode) {
            case 1: {
                retn.put("businessCode", POLICY.GASPOLICY);
                break;
            }
            case 2: {
                retn.put("businessCode", POLICY.TRANSPOLICY);
                break;
            }
            case 3: {
                retn.put("businessCode", POLICY.OILPOLICY);
                break;
            }
            case 4: {
                retn.put("businessCode", POLICY.DRAWPOLICY);
                break;
            }
            case 5: {
                retn.put("businessCode", "");
                break;
            }
            case 6: {
                retn.put("businessCode", POLICY.UPDATE_ADDRESS);
                break;
            }
        }
        retn.put("requestId", UUID.randomUUID().toString());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        retn.put("requestTime", sdf.format(new Date()));
        retn.put("sdkType", "andriod");
        retn.put("sdkVersion", "V1.0.1");
        return retn;
    }



    /**
     * Context and appId are used only when the connector is created; later calls return the
     * existing connector until initSdk nulls it, and null comes back while environment is empty.
     */
    public final SecureConnector getRequestHelper(Context context, String appId) {
        if (requestHelper == null) {
            synchronized (SecureConnector.class) {
                if (requestHelper == null && !TextUtils.isEmpty(environment)) {
                    requestHelper = new SecureConnector(context, appId, environment);
                }
            }
        }
        return requestHelper;
    }

    /**
     * Returns null both before init and after the soft reference has been cleared.
     */
    public Context getsContext() {
        if (contextRef != null) {
            return contextRef.get();
        }
        return null;
    }

    /**
     * 构建参数
     *
     */
    public Map<String, String> buildParams(String driverId, String driverPhone, String driverLicense,
                                           String carNo, String orderNo, String appId, String appSecurit, int serverCode, HashMap<String, String> otherMap) {
        // Coordinates start as "0" and are replaced only by a fix younger than 300000 ms (5 * 60 *
        // 1000); for example, a fix taken 4 minutes ago is sent, while one taken 6 minutes ago
        // leaves "0" and stores the request details in extraParams.
        Map<String, String> retn = new HashMap<String, String>();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        retn.put("time", sdf.format(new Date())); 
        retn.put("phoneSerial", getInterentSerialNumber());
        retn.put("longitude", "0");
        retn.put("latitude", "0");
        retn.put("driverId", driverId);
        retn.put("driverPh", driverPhone);
        retn.put("driverNo", driverLicense);
        retn.put("vehicleNumber", carNo);
        retn.put("orderId", orderNo);
        retn.put("appSecurity", appSecurit);
        retn.put("sdkType", "android");
        retn.put("sdkVersion", "V1.0.1");
        retn.put("bizType", String.valueOf(serverCode));

        // Entries from otherMap, such as payeeName, are added or override the base values through
        // mergeMaps.
        if (otherMap != null && !otherMap.isEmpty()) {
            retn = mergeMaps(retn, otherMap);
        }
        if (locationTracker != null && locationTracker.lastLocation != null
                && System.currentTimeMillis() - locationTracker.lastLocation.getTime() < (5 * 60 * 1000L)) {
            YzLocation location = locationTracker.lastLocation;
            retn.put("longitude", String.valueOf(location.getLng()));
            retn.put("latitude", String.valueOf(location.getLat()));
        } else {
            // ctime is the time of this request, which LocationSyncCallback checks later; each new
            // request overwrites these keys, so only the latest pending request is kept.
            extraParams.put("ctime", String.valueOf(System.currentTimeMillis()));
            extraParams.put("orderId", orderNo);
            extraParams.put("phoneSerial", getInterentSerialNumber());
            extraParams.put("bizType", String.valueOf(serverCode));
            extraParams.put("appSecurity", appSecurit);
            extraParams.put("appId", appId);
        }
        return retn;
    }

    // map合并
    public static <K, V> Map<K, V> mergeMaps(Map<K, V> map1, Map<K, V> map2) {
        // Copies map1, then lets non-null values from map2 override it; a null in map2 is added
        // only for a key map1 lacks. For example, {a=1} merged with {a=null, b=2} gives {a=1,
        // b=2}.
        Map<K, V> mergedMap = new HashMap<>(map1);
        for (Map.Entry<K, V> entry : map2.entrySet()) {
            K key = entry.getKey();
            V value = entry.getValue();
            if (value != null) {
                mergedMap.put(key, value);
            } else if (!mergedMap.containsKey(key)) {
                mergedMap.put(key, null);
            }
        }
        return mergedMap;
    }

    /**
     * Looks in three places in turn: the field, the stored "driver_i" value, then a new id built
     * from ANDROID_ID plus Build.SERIAL, or a random UUID when both are empty. The new id is
     * MD5-hashed to hex and saved under "driver_i".
     */
    public final String getInterentSerialNumber() {
        if (!TextUtils.isEmpty(phoneSerial)) {
            return phoneSerial;
        }

        phoneSerial = AppStorage.store.get("driver_i","");
        if (TextUtils.isEmpty(phoneSerial)) {
            Context context = getsContext();
            String androidId;
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.d(Tag, "androidID 1:" + androidId);
                if (ValueChecker.isEmpty(androidId) && ValueChecker.isEmpty(Build.SERIAL)) {
                    androidId = "";
                    Log.d(Tag, "id 2: 双空");
                } else {
                    androidId += Build.SERIAL;
                    Log.d(Tag, "androidID 3:" + androidId);
                }
            } catch (Exception e) {
                androidId = "";
            }

            if (ValueChecker.isEmpty(androidId)) {
                // Because the result is stored, even a random id stays the same for as long as the
                // preference is kept.
                androidId = UUID.randomUUID().toString();
                Log.d(Tag, "uuid:" + androidId);
            }

            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] bs = digest.digest(androidId.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte b : bs) {
                    // b & 0xff turns the signed byte into 0–255, and single-digit hex gets a
                    // leading 0 (0x0a becomes "0a"), so the 16-byte digest becomes 32 characters.
                    int i = b & 0xff;
                    String tmpStr = Integer.toHexString(i);
                    if (tmpStr.length() < 2) {
                        sb.append(0);
                    }
                    sb.append(tmpStr);
                }
                androidId = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable, the unhashed id is cached and stored instead.
                e.printStackTrace();
            }
            phoneSerial = androidId;
            // 把生成的串号放入缓存存储
            AppStorage.store.put("driver_i", phoneSerial);
        }
        return phoneSerial;
    }

    public boolean isOpenLog() {
        return openLog;
    }

    public void setOpenLog(boolean openLog) {
        this.openLog = openLog;
    }

    /**
     * 定位回调
     *
     *
     */
    public LocationCallback noopCallback = new LocationSyncCallback();

    /**
     * 定位结果回调：有待补报的参数时上报地址
     *
     *
     */
    public class LocationSyncCallback implements LocationCallback {
        @Override
        public void onResult(YzLocation t) {
            // Acts only when both the fix is under 5 minutes old and a request is pending.
            if (Math.abs(System.currentTimeMillis() - t.getTime()) < 5 * 60 * 1000L && !extraParams.isEmpty()) {
                // A pending entry without ctime is discarded without sending anything.
                if (!TextUtils.isEmpty(extraParams.get("ctime"))) {
                    try {
                        long ctime = Long.parseLong(extraParams.get("ctime"));
                        // 更新地址
                        if (Math.abs(System.currentTimeMillis() - ctime) < 5 * 60 * 1000L) {
                            // Sends only if the pending request is under 5 minutes old; for
                            // example, a request at 10:00 is sent with a 10:03 fix but dropped
                            // with a 10:06 fix.
                            extraParams.put("longitude", String.valueOf(t.getLng()));
                            extraParams.put("latitude", String.valueOf(t.getLat()));
                            // Header code 6 gives businessCode UPDATE_ADDRESS, and the appId comes
                            // from the stored parameters; no listener is passed, so this result is
                            // only logged.
                            Map<String, String> stringStringMap = buildHeaders(6, extraParams.get("appId"));
                            String code = getRequestHelper(getsContext(), appId).postEncryptedRequest(getsContext(), stringStringMap, extraParams, null);
                            // 日志中不输出应用密码
                            Map<String, String> loggedParams = new HashMap<>(extraParams);
                            loggedParams.remove("appSecurity");
                            YzLog.d(Tag, " UPDATE_ADDRESS code:" + code + loggedParams.toString());
                        }
                        //  清除缓存
                        extraParams.clear();
                    } catch (Exception e) {
                        // A bad ctime or a failed post also clears the pending entry, so it is
                        // never retried.
                        e.printStackTrace();
                        //  清除缓存
                        extraParams.clear();
                    }
                } else {
                    //  清除缓存
                    extraParams.clear();
                }
            }
        }
    }

    /**
     * 结束
     *
     */
    public static void destroy() {
        // Stops location updates, the looper thread and the timers and drops the tracker; the
        // instance itself is kept, so init can be called again.
        if (instance != null) {
            // Updates are removed before the looper thread is quit, and the updater is nulled so a
            // later tracker state never counts as running.
            LocationTracker tracker = instance.locationTracker;
            if (tracker != null) {
                if (tracker.locationManager != null && tracker.locationUpdater != null) {
                    tracker.locationManager.removeUpdates(tracker.locationUpdater);
                    tracker.locationUpdater = null;
                }
                if (tracker.handlerThread != null) {
                    tracker.handlerThread.quit();
                    tracker.handlerThread = null;
                }
                tracker.stopTimers();
                instance.locationTracker = null;
            }
            // Stops the cleaner timer for the current environment.
            CacheCleaner.getInstance(instance.environment).stopTimer();
        }
    }

    /**
     * SDK调试日志
     *
     * @param isOpen 是否开启日志
     */
    public static void openLog(boolean isOpen) {
        // The flag is set first so that the YzLog.d calls that follow are already printed.
        YzInit.getInstance().setOpenLog(isOpen);
        YzLog.d(Tag, "openLog:" + isOpen + "   LogInit.StorageLog :" + LogInit.isStorageLog());
        String info;
        if (LogInit.isStorageLog()) {
            info = "开启Log4a日志";
            YzLog.d(Tag, info);
            // Needs init first, because the permission check and log directory both require a
            // context.
            if (YzInit.getInstance().getsContext() == null) {
                info = "请先调用 com.sf.yz.sdk.YzInit.init 方法";
                YzLog.d(Tag, info);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (YzInit.getInstance().getsContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                    // Missing storage permission is only logged; the method still goes on to look
                    // up the log directory.
                    if (YzInit.getInstance().getsContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                            && YzInit.getInstance().getsContext().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) { // 存储权限
                        info = "文件权限没有配置";
                        YzLog.d(Tag, info);
                    }
                }
            }
            File file = FileUtils.getLogDir(YzInit.getInstance().getsContext());
            // Whether the log directory exists decides which message is logged at the end.
            if (file.exists()) {
                info = "日志路径：" + file.getPath();
            } else {
                info = "无法获取日志路径，请检查文件权限是否正常";
            }
        } else {
            info = "开启系统日志";
        }
        YzLog.d(Tag, info);
    }

    /**
     * 设置请求结果回调
     *
     *
     */
    public static void setYZListener(MapResultCallback listener) {
        // Used by later dispatch calls; requests already sent keep the listener they were given.
        YzInit.getInstance().listener = listener;
    }
}
