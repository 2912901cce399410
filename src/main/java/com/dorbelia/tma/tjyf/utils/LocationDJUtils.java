/*
 * Forwards vehicle transport events to the YzInit SDK through static wrappers and turns numeric
 * error types into messages. init hands the SDK the application, the app key and an environment
 * chosen from a Model flag. receive, load, down, withdraw and receive_load pass their string
 * arguments to the same-named YzInit call unchanged and in the same order, and keep no state of
 * their own. getErrorMessage makes no SDK call and only maps integers to fixed text.
 */
package com.dorbelia.tma.tjyf.utils;

import android.app.Application;

import com.common.utils.BLogUtils;
import com.sf.yz.sdk.YzInit;
import com.dorbelia.tma.tjyf.entity.Model;

public class LocationDJUtils {
    public static final String TAG = "LocationDJUtils";

    /**
     * 初始化
     */
    public static void init(Application application, String appKey) {
        // A true flag gives "release" and false gives "debug"; the chosen string goes straight to
        // YzInit.init.
        String environment = Model.LOCATION_SDK_ENVIRONMENT_DONGJIANG ? "release" : "debug";
        // Logged at error level, so the app key is written to the log on every init call.
        BLogUtils.e(TAG, "[appId]" + appKey + "[environment]" + environment);
        YzInit.init(application, appKey, environment);
    }

    /**
     * 车辆接单
     */
    public static void receive(String goalSystem, String dstId, final String transId, String orderListFileURL,
                               String driverName, String receivePlace, String receiveTime) {
        YzInit.receive(goalSystem, dstId, transId, orderListFileURL, driverName, receivePlace, receiveTime);
    }

    /**
     * 车辆装货
     */
    public static void load(String goalSystem, String dstId, String transId, String loadPlace, String drawPlace,
                            String signInPersonID, String endLoadTime) {
        YzInit.load(goalSystem, dstId, transId, loadPlace, drawPlace, signInPersonID, endLoadTime);
    }

    /**
     * 车辆卸货
     */
    public static void down(String goalSystem, String dstId, String transId, String unloading_ERP_Code,
                            String arrival_time, String scanning_type, String scanning_person) {
        YzInit.down(goalSystem, dstId, transId, unloading_ERP_Code, arrival_time, scanning_type, scanning_person);
    }

    /**
     * 车辆回单
     */
    public static void withdraw(String goalSystem, String dstId, String transIds, String imgClout, String endTime, String driverPhone, String sweep_instructions, String scanning_person, String imgDo) {
        YzInit.withdraw(goalSystem, dstId, transIds, imgClout, endTime, driverPhone, sweep_instructions, scanning_person, imgDo);
    }

    /**
     * Forwards a combined receive-and-load event; all parameters are strings passed by position,
     * so swapping two of them would reach the SDK unnoticed.
     */
    public static void receive_load(String goal_system, String dstId, String transId, String loading_ERP_Code,
                                    String loading_time, String Scanning_type, String zha_Scanning_person) {
        YzInit.receive_load(goal_system, dstId, transId, loading_ERP_Code, loading_time, Scanning_type, zha_Scanning_person);
    }

    /* 错误码对应的提示信息
     *
     * @param errorType
     * 1：初始化参数错误
     * 2接口调用参数格式错误
     * 3网络通信异常
     * 其他：未知错误
     */
    public static String getErrorMessage(int errorType) {
        // Starts as the unknown-error text, so any type outside 1 to 3, such as 0 or 4, falls
        // through the empty default and returns it unchanged.
        String errorMessage = "未知错误";
        switch (errorType) {
            case 1:
                errorMessage = "初始化参数错误";
                break;
            case 2:
                errorMessage = "接口调用参数格式错误";
                break;
            case 3:
                errorMessage = "网络通信异常";
                break;
            default:
        }
        return errorMessage;
    }
}
