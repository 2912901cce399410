/*
 * Wraps the location SDK's LocationOpenApi so the rest of the app can initialise it, authorise,
 * and drive shipping notes through start, pause, restart, stop and send. auth picks its
 * credentials and environment from Model flags, while the other calls pass on whatever credentials
 * and ShippingNoteInfo arrays the caller supplies. The two shared static listeners log SDK results
 * and, on success, hand the returned notes to refreshShippingNoteList. That method rebuilds
 * Model.shippingNoteDataList, pairing each note with a formatted next send time based on
 * Model.currentTime. getErrorMessage turns the SDK's numeric codes into Chinese text for display.
 */
package com.dorbelia.tma.tjyf.utils;

import android.app.Application;
import android.content.Context;

import com.common.utils.BLogUtils;
import com.common.utils.JsonUtil;
import com.common.utils.TimeUtils;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.entity.ShippingNoteData;

import java.util.ArrayList;
import java.util.List;

/**
 * 包名 com.dorbelia.tma.tjyf.utils
 */

public class LocationOpenUtils {
    public static final String TAG = "LocationOpenUtils";

    /**
     * 初始化。
     */
    public static void init(Application application) {
        LocationOpenApi.init(application);
    }

    public static void auth(Context context, OnResultListener resultListener) {
        // The credential pair and the environment are chosen from Model flags at call time. The
        // package name passed to the SDK is fixed as "com.dorbelia.tma.tjyf".
        String appId = "";
        String appSecurity = "";
        if (Model.LOCATION_SDK_YUNYOU) {
            appId = "YUNYOU_APP_ID_PLACEHOLDER";
            appSecurity = "YUNYOU_APP_SECURITY_PLACEHOLDER";
        } else {
            appId = "ZHIHUI_APP_ID_PLACEHOLDER";
            appSecurity = "ZHIHUI_APP_SECURITY_PLACEHOLDER";
        }
        // A true LOCATION_SDK_ENVIRONMENT gives "release" and false gives "debug"; no other
        // environment string comes out of this method.
        String environment = Model.LOCATION_SDK_ENVIRONMENT ? "release" : "debug";
        BLogUtils.e(TAG, "Traffic auth（true运友；false智慧）=" + Model.LOCATION_SDK_YUNYOU);
        BLogUtils.e(TAG, "Traffic environment=" + environment + "===isYunyou=" + Model.LOCATION_SDK_YUNYOU);
        // The result is delivered to the caller's listener. If that listener is the shared
        // resultListener, a successful auth also rebuilds Model.shippingNoteDataList from the
        // returned list.
        LocationOpenApi.auth(context, "com.dorbelia.tma.tjyf", appId, appSecurity, environment, resultListener);
    }

    /**
     * 提供运单给运友SDK
     *
     * @param context
     * @param appId                app_id（自己的）
     * @param appSecurity          app_secruity（自己的）
     * @param environment          运行环境(自己的)
     * @param shippingNoteInfos    运单信息（自己的）
     * @param shippingNoteListener 绑定运单接口结果回调（运友的）
     */

    public static void start(
            Context context,
            String appId,
            String appSecurity,
            String environment,
            ShippingNoteInfo[] shippingNoteInfos,
            OnResultListener shippingNoteListener) {
        // start, pause and stop pass their arguments through unchanged, so the credentials used
        // here are the caller's and not the Model-based pair that auth selects.
        LocationOpenApi.start(context,
                appId,
                appSecurity,
                environment,
                shippingNoteInfos,
                shippingNoteListener);
    }

    /**
     * 暂停
     */
    public static void pause(
            Context context,
            String appId,
            String appSecurity,
            String environment,
            ShippingNoteInfo[] shippingNoteInfos,
            OnResultListener shippingNoteListener) {
        LocationOpenApi.pause(
                context,
                appId,
                appSecurity,
                environment,
                shippingNoteInfos,
                shippingNoteListener);
    }

    /**
     * 重新启动
     */
    public static void restart(
            Context context,
            String appId,
            String appSecurity,
            String environment,
            ShippingNoteInfo[] shippingNoteInfos,
            OnResultListener shippingNoteListener) {

        // The whole array is serialised to JSON for the log on every restart call, before the call
        // is forwarded.
        BLogUtils.e(TAG, "restart=shippingNoteInfos=" + JsonUtil.objectToJson(shippingNoteInfos));
        LocationOpenApi.restart(
                context,
                appId,
                appSecurity,
                environment,
                shippingNoteInfos,
                shippingNoteListener);
    }

    /**
     * 运单结束
     */
    public static void stop(
            Context context,
            String appId,
            String appSecurity,
            String environment,
            ShippingNoteInfo[] shippingNoteInfos,
            OnResultListener shippingNoteListener) {

        LocationOpenApi.stop(context,
                appId,
                appSecurity,
                environment,
                shippingNoteInfos,
                shippingNoteListener);
    }


    /**
     * 发送
     */
    public static void send(
            Context context,
            String appId,
            String appSecurity,
            String environment,
            ShippingNoteInfo[] shippingNoteInfos) {
        // send takes no listener parameter; its outcome always goes to the shared
        // sendResultListener.
        LocationOpenApi.send(context,
                appId,
                appSecurity,
                environment,
                shippingNoteInfos,
                sendResultListener);
    }

    /**
     * Shared callback for the start-style calls when callers pass it. Failure only logs the code
     * and message and leaves Model.shippingNoteDataList untouched, while success rebuilds that
     * list from the returned notes.
     */
    public static OnResultListener resultListener = new OnResultListener() {
        @Override
        public void onFailure(String s, String s1) {
            BLogUtils.e(TAG, "Traffic resultListenerFailure errorCode=" + s + ",errorMsg=" + s1);
        }

        @Override
        public void onSuccess(List<ShippingNoteInfo> list) {
            BLogUtils.e(TAG, "Traffic resultListenerSuccess list=" + JsonUtil.objectToJson(list));
            refreshShippingNoteList(list);
        }
    };

    /**
     * On failure the notes the SDK reports are logged but not stored. Only onSuccess refreshes
     * Model.shippingNoteDataList.
     */
    public static OnSendResultListener sendResultListener = new OnSendResultListener() {
        @Override
        public void onFailure(String s, String s1, List<ShippingNoteInfo> list) {
            BLogUtils.e(TAG, "Traffic sendFailure s=" + s + ",s1=" + s1);
            BLogUtils.e(TAG, "Traffic sendFailure=" + JsonUtil.objectToJson(list));
        }

        @Override
        public void onSuccess(List<ShippingNoteInfo> list) {
            BLogUtils.e(TAG, "Traffic sendSuccess=" + JsonUtil.objectToJson(list));
            refreshShippingNoteList(list);
        }
    };

    /**
     * 功能描述:刷新上报信息列表（运友返回）
     */
    public static void refreshShippingNoteList(List<ShippingNoteInfo> list) {
        try {
            // The previous entries are copied before Model.shippingNoteDataList is cleared, so
            // their send times can still be looked up while the list is rebuilt. Notes missing
            // from the new list are dropped.
            List<ShippingNoteData> shippingNoteDataList = new ArrayList<>();
            shippingNoteDataList.addAll(Model.shippingNoteDataList);
            Model.shippingNoteDataList.clear();
            if (shippingNoteDataList.size() > 0) {//已有上报记录：间隔未变的运单沿用原上报时间
                for (int i = 0; i < list.size(); i++) {
                    // Default when no earlier entry matches or the interval changed:
                    // Model.currentTime plus the note's interval, with no extra offset. For
                    // example, currentTime T and interval 60000 give T+60000 formatted as
                    // "yyyy-MM-dd HH:mm:ss".
                    String nextSendTime = TimeUtils.parseTimeToString(Model.currentTime + list.get(i).getInterval(), "yyyy-MM-dd HH:mm:ss");
                    for (int j = 0; j < shippingNoteDataList.size(); j++) {
                        // Notes are matched by shipping note number using equals, so a null number
                        // in the new list throws here and ends the rebuild through the catch
                        // below.
                        if (list.get(i).getShippingNoteNumber().equals(shippingNoteDataList.get(j).getShippingNoteInfo().getShippingNoteNumber())) {
                            // With an unchanged interval the previous send-time string is reused
                            // as it stands, so repeated callbacks do not push the next send time
                            // forward.
                            if (list.get(i).getInterval() == shippingNoteDataList.get(j).getShippingNoteInfo().getInterval()) {
                                nextSendTime = shippingNoteDataList.get(j).getSendTime();
                                BLogUtils.e(TAG, "未上报：" + list.get(i).getShippingNoteNumber() + ":=" + shippingNoteDataList.get(j).getSendTime());
                            } else {
                                //上报间隔不一样的，重置为下次间隔上报时间
                                BLogUtils.e(TAG, "已上报：" + list.get(i).getShippingNoteNumber() + ":=" + nextSendTime);
                            }
                            // Only the first earlier entry with the same number is considered.
                            break;
                        }
                    }
                    // Each returned note is added exactly once, whether or not it matched an
                    // earlier entry.
                    Model.shippingNoteDataList.add(new ShippingNoteData(nextSendTime, list.get(i)));
                }

            } else {//第一次接口回调
                for (int i = 0; i < list.size(); i++) {
                    long interval = list.get(i).getInterval();
                    // The first schedule adds 5*1000 on top of the interval. For example, interval
                    // 60000 gives Model.currentTime + 65000.
                    long thisSendTime = Model.currentTime + interval + 5 * 1000;
                    String nextSendTime = TimeUtils.parseTimeToString(thisSendTime, "yyyy-MM-dd HH:mm:ss");
                    Model.shippingNoteDataList.add(new ShippingNoteData(nextSendTime, list.get(i)));
                }
            }
        } catch (Exception e) {
            // The list is cleared before the loops run, so an exception, such as a null list,
            // leaves Model.shippingNoteDataList empty or partly rebuilt. The error is only logged.
            BLogUtils.e(TAG, "refreshShippingNoteList exception=" + e.getMessage());
        }

    }

    /**
     * 功能描述:获取下一次运友定时发送数据的时间
     * 上报时间
     */
    private String getNextSendTime(long interval) {
        String nextSendTime = "";
        // Same rule as the default in refreshShippingNoteList: Model.currentTime plus the
        // interval, formatted with the same pattern and without the 5*1000 offset.
        long sendTime = Model.currentTime + interval;
        //时间戳转换为时间字符串
        nextSendTime = TimeUtils.parseTimeToString(sendTime, "yyyy-MM-dd HH:mm:ss");
        return nextSendTime;
    }

    /**
     * 功能描述:错误码
     */
    public static String getErrorMessage(int errorCode) {
        // Any code not listed below, including gaps such as 100014 to 100020, returns this default
        // text.
        String errorMessage = "未知错误";
        switch (errorCode) {
            case 100000:
                errorMessage = "上下文为空";
                break;
            case 100001:
                errorMessage = "企业 AppId 为空";
                break;
            case 100002:
                errorMessage = "企业 AppSecurity 为空";
                break;
            case 100003:
                errorMessage = "企业发送代码为空";
                break;
            case 100004:
                errorMessage = "分单号为空";
                break;
            case 100005:
                errorMessage = "环境参数为空";
                break;
            case 100006:
                errorMessage = "运单号为空";
                break;
            case 100007:
                // Not every code here is an error; 100007 maps to a success message.
                errorMessage = "服务开启成功";
                break;
            case 100008:
                errorMessage = "服务开启失败";
                break;
            case 100009:
                errorMessage = "定位权限未开启";
                break;
            case 100010:
                errorMessage = "未开启持续定位";
                break;
            case 100011:
                errorMessage = "起点行政区划代码为空";
                break;
            case 100012:
                errorMessage = "终点行政区划代码为空";
                break;
            case 100013:
                errorMessage = "未开启正式环境接入";
                break;
            case 100021:
                errorMessage = "起运地经纬度为空";
                break;
            case 100022:
                errorMessage = "收货地经纬度为空";
                break;
            case 100023:
                errorMessage = "起运地详情地址为空";
                break;
            case 100024:
                errorMessage = "收货地详情地址为空";
                break;
            case 100025:
                errorMessage = "无法获得设备ID";
                break;
            case 100026:
                errorMessage = "调用发送位置接口频繁";
                break;
            case 100027:
                errorMessage = "车牌信息为空";
                break;
            case 100028:
                errorMessage = "驾驶员姓名为空";
                break;
            case 100029:
                errorMessage = "车牌信息超长";
                break;
            case 100030:
                errorMessage = "分单号超长";
                break;
            case 100031:
                errorMessage = "行政区划代码超长";
                break;
            case 100032:
                errorMessage = "经纬度超长";
                break;
            case 100034:
                errorMessage = "起终点经纬度不能为 0";
                break;
            case 100043:
                errorMessage = "经纬度小数点位数超长";
                break;
            case 100044:
                errorMessage = "运单未开始";
                break;
            case 100045:
                errorMessage = "运单已经结束";
                break;
            case 110000:
                errorMessage = "定位超时";
                break;
            case 110001:
                errorMessage = "定位失败";
                break;
            case 888882:
                errorMessage = "App 传递运单信息为空";
                break;
            case 888883:
                errorMessage = "运单数超过限制";
                break;
            case 888884:
                errorMessage = "有未开始的运单";
                break;
            case 888885:
                errorMessage = "appId 与包名不一致";
                break;
            case 888888:
                errorMessage = "未授权错误";
                break;
            // 999999 is matched explicitly but sets nothing, so it also returns the default text.
            case 999999:
                break;
        }
        return errorMessage;
    }
}
