/*
 * Bridges a WebView page to native code: page script calls getData, which forwards its string to
 * the captcha callback.
 */
package com.dorbelia.tma.tjyf.captcha;

import android.app.Dialog;
import android.webkit.JavascriptInterface;

import com.common.utils.BLogUtils;

public class JsBridge {
    private Dialog webViewDialog;

    public static final String TAG = JsBridge.class.getSimpleName();

    private TCaptchaCallBack captchaCallBack;

    public JsBridge (Dialog webViewDialog, TCaptchaCallBack tCaptchaCallBack) {
        this.webViewDialog = webViewDialog;
        captchaCallBack = tCaptchaCallBack;
    }

    //为js提供接口 @JavascriptInterface表示是暴露给js的api
    @JavascriptInterface
    public void getData(String data) {
        BLogUtils.e(TAG, "webview 验证码回调结果:" + data);
        captchaCallBack.getTicket(data);
        // Cancelling after the callback means the callback runs while the dialog is still showing.
        webViewDialog.cancel();
    }
}
