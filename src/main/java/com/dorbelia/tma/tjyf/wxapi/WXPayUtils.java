/*
 * Starts a WeChat payment from the order parameters a server returned. It creates an IWXAPI for
 * APP_ID and registers it, copies the seven signed fields from the map into a PayReq, sends it and
 * logs whether the send call succeeded. The created instance stays in the static api field until
 * the next call replaces it.
 */
package com.dorbelia.tma.tjyf.wxapi;

import android.content.Context;

import com.common.utils.BLogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 微信支付：用服务器下单返回的参数调起微信，支付结果由 WXPayEntryActivity 接收
 */
public class WXPayUtils {

    private static final String TAG = "WXPayUtils";

    /** 微信开放平台 AppID；每次支付前由下单接口返回的 appid 覆盖 */
    public static String APP_ID = "";
    public static String AppSecret = "";

    /**
     * Replaced on every wxPay call, so it holds the instance from the most recent payment.
     */
    public static IWXAPI api;

    /**
     * 调起微信支付
     *
     * @param map 下单接口返回的 appid、partnerid、prepayid、package、noncestr、timestamp、sign
     */
    public static void wxPay(Context context, Map<String, String> map) {
        // APP_ID must already hold the intended AppID here, because both creation and registration
        // read the static field and not the map's appid.
        api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        api.registerApp(APP_ID);

        PayReq req = new PayReq();
        // The keys must match the order reply exactly; a missing key leaves that PayReq field
        // null.
        req.appId = map.get("appid");
        req.partnerId = map.get("partnerid");
        req.prepayId = map.get("prepayid");
        req.packageValue = map.get("package");
        req.nonceStr = map.get("noncestr");
        req.timeStamp = map.get("timestamp");
        req.sign = map.get("sign");
        // sendReq reports only whether the request was handed on, not the payment outcome.
        boolean sent = api.sendReq(req);
        BLogUtils.e(TAG, "wxPay sendReq=" + sent);
    }
}
