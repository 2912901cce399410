/*
 * Shows a QR code page in a web view and, for stations of type 2, polls the server until the scan
 * and then the payment are settled. reloadUrl picks the release or test page, records it in
 * qrCodeUrl and loads it; the chrome client grants location only to that page's host over https.
 * Timer events reach onEvent, which calls doRequest for the scan check (2542) until a reply
 * settles it, then the payment check (2543) while payment is pending. httpCallBack reads each
 * reply's state, updates the flags that steer the next tick, and shows a message whose button
 * finishes the activity. isLoading keeps one request in flight at a time.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.ProgressWebView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OliOrCodeWebViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private Context mContext = this;
    @BindView(R.id.toolbar_title)     TextView toolbarTitle;
    @BindView(R.id.toolbar)           Toolbar toolbar;
    @BindView(R.id.progressWebView)   ProgressWebView progressWebView;
    @BindView(R.id.mineDriver_swipeLayout) SwipeRefreshLayout mineDriverSwipeLayout;
    private Intent mIntent;
    private String image_url = "https://www.logistics.example";
    private boolean isTop = true;
    private Unbinder unbinder;
    private static final String TAG = "OliOrCodeWebViewActivity";
    private String mCurrentUrl = "https://www.logistics.example";
    private String title = "";
    private String fromPage = "";
    private String param = "";
    // The QR code page last loaded; only its host is granted location.
    private String qrCodeUrl = "";
    /**
     * Signature taken from the starting intent and sent unchanged with both polling requests.
     */
    private String sign_data = "";
    /**
     * Only the value 2 turns on polling in onEvent; it is 0 when the intent lacks the extra.
     */
    private int oil_station_type = 0;
    /**
     * Set once the scan check has a final answer; from then on onEvent stops issuing 2542.
     */
    private boolean isGaoDengScanCode = false;
    /**
     * Set by a 202 scan reply and cleared by a settled payment reply; while it is true and the
     * scan is done, onEvent polls 2543.
     */
    private boolean isGaoDengWaitPay = false;
    /**
     * True from sending a request until its reply or error arrives, so a tick that comes in
     * meanwhile sends nothing.
     */
    private boolean isLoading = false;
    /**
     * Counts 201 scan replies: with the limit of 10, replies one to ten show the location dialog
     * and the eleventh ends polling with the location hint.
     */
    private int locationReqCount = 0;
    private final int LOCATION_MAX_REQ_COUNT = 10;

    /**
     * Only type 1 events whose current second is a multiple of five can trigger a request.
     * Example: currentTime 15000 and 15999 both give 15 and pass, while 12000 gives 12 and is
     * skipped; a second event in the same second finds isLoading already set while the first
     * request is pending.
     */
    public void onEvent(MessageEvent event) {
        if (event.getType() == 1){
            if ((Model.currentTime / 1000) % 5 == 0 && oil_station_type == 2){
                if (!isLoading){
                    // The scan check runs first; the payment check runs only after the scan is
                    // settled and a 202 has left payment pending.
                    if (!isGaoDengScanCode){
                        doRequest(2542);
                    } else {
                        if (isGaoDengWaitPay) {
                            doRequest(2543);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initParameters() {
        param = getIntent().getStringExtra("param");
        oil_station_type = getIntent().getIntExtra("oil_station_type",0);
        sign_data = getIntent().getStringExtra("sign_data");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_webview_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        mineDriverSwipeLayout.setEnabled(false);
        fromPage = getIntent().getStringExtra("fromPage");
        mCurrentUrl = getIntent().getStringExtra("load_url");
        title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        // The toolbar back arrow acts like the back key: it steps back through web history and
        // finishes only when there is none.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progressWebView.canGoBack()) {
                    progressWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        // The guard keeps a repeated call from registering twice; releaseOnDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        WebSettings webSettings = progressWebView.getSettings();
        //加这个属性能打开js弹框
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //设置定位的数据库路径
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        //二维码页面请求定位时直接授权
        progressWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants the QR code page's location request without remembering it, so each page
                // load asks again and is granted again. Other origins are refused.
                Uri pageUri = Uri.parse(qrCodeUrl);
                Uri originUri = Uri.parse(origin);
                boolean allow = pageUri.getHost() != null && pageUri.getHost().equals(originUri.getHost())
                        && "https".equals(originUri.getScheme());
                callback.invoke(origin, allow, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        // The page loads only after the chrome client is installed, so its first location prompt
        // already goes through the host check.
        reloadUrl();
        progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
        progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                // A fully loaded page counts as being at the top until the next scroll reports
                // otherwise.
                if (progress >= 100) {
                    isTop = true;
                }
            }
        });
        progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                final int contentHeight = progressWebView.getContentHeight();
                final float density = progressWebView.getScale();//当前density
                final float webviewHeight = progressWebView.getHeight();//webview的高度
                int currentTopY = progressWebView.getScrollY();//当前距离顶部的值
                // Only scrollY decides isTop; zero means the page is at its top.
                if (progressWebView.getScrollY() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int requestCode) {

    }

    /**
     * Both request codes send the same form fields and differ only in the endpoint; any other code
     * does nothing. Each sets isLoading and shows the loading dialog before posting, and the reply
     * comes back through httpCallBack under the same request code.
     */
    @Override
    public void doRequest(final int requestCode, final Object... args) {
        Map<String, String> head_params = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        List<String> images = new ArrayList<>();
        switch (requestCode) {
            case 2542:
                isLoading = true;
                showDialog();
                params.put("token", (String) SPUtils.get(this.mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(this.mContext));
                params.put("sign_data", sign_data);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + com.dorbelia.tma.tjyf.utils.ApkManager.getVersionName(this.mContext));
                // The JSON form is only logged; the request itself posts params as form fields
                // with an empty image list.
                String Json = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "gaodengScanCodeJson=" + Json);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/oilCard/card/gaoDengScanCode.htm", params, images, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2543:
                isLoading = true;
                showDialog();
                params.put("token", (String) SPUtils.get(this.mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(this.mContext));
                params.put("sign_data", sign_data);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + com.dorbelia.tma.tjyf.utils.ApkManager.getVersionName(this.mContext));
                String wait_pay_json = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "gaodengWaitPayJson=" + wait_pay_json);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/oilCard/card/getOilPayState.htm", params, images, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    private OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            JSONObject bodyObject;
            switch (requestCode) {
                case 2542:
                    isLoading = false;
                    disDialog();
                    BLogUtils.e(TAG, "gaodengScanCodeSuccess=" + json.toString());
                    try {
                        bodyObject = new JSONObject(json);
                        int state = bodyObject.getInt("state");
                        // State 200 means the scan is done; confirming the server's message ends
                        // the activity.
                        if (state == 200){
                            isGaoDengScanCode = true;
                            showMsg(bodyObject.getString("msg"),true);
                        } else if(state == 201) {
                            locationReqCount++;
                            if (locationReqCount > LOCATION_MAX_REQ_COUNT) {
                                isGaoDengScanCode = true;
                                showMsg("【请确认手机是否已开启位置权限】\n" + bodyObject.getString("msg"),true);
                            } else {
                                ProgressUtil.showDialog(mContext, "正在请求位置信息...");
                            }
                        }else if (state == 202){
                            isGaoDengWaitPay = true;
                            showDialog();
                            isGaoDengScanCode = true;
                            ToastUtils.show(mContext, bodyObject.getString("msg"), 1500);
                        } else {
                            isGaoDengScanCode = true;
                            showMsg(bodyObject.getString("msg"),true);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "gaodengScanCode exception=" + e.getMessage());
                    }
                    break;
                case 2543:
                    BLogUtils.e(TAG, "gaodengWaitPaySuccess=" + json.toString());
                    isLoading = false;
                    disDialog();
                    try {
                        bodyObject = new JSONObject(json);
                        int state = bodyObject.getInt("state");
                        // Payment settled: clearing the flag stops polling, and the message
                        // finishes the activity.
                        if (state == 200){
                            isGaoDengWaitPay = false;
                            showMsg(bodyObject.getString("msg"),true);
                        } else if(state == 201) {
                            showDialog();
                            ToastUtils.show(mContext, bodyObject.getString("msg"), 1500);
                        } else {
                            isGaoDengWaitPay = false;
                            showMsg(bodyObject.getString("msg"),true);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "gaodengWaitPay exception=" + e.getMessage());
                    }
                    break;
                // A 1202 reply carries login data: state 200 stores the whole body as the login
                // info; otherwise a message containing TimeOut becomes a fixed timeout toast and
                // any other message is toasted as it is.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        bodyObject = new JSONObject(json);
                        int state = bodyObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            if (bodyObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, bodyObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String error, int errorCode) {
            super.onError(requestCode, error, errorCode);
            disDialog();
            isLoading = false;
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError((Activity) mContext, mContext, requestCode, error, errorCode, httpCallBack);
        }

    };

    AlertView alertView;
    /**
     * The single button is position 0: it dismisses the alert and, when isBack is true, as in
     * every call here, finishes the activity.
     */
    private void showMsg(String msg, final boolean isBack) {
        alertView = new AlertView("温馨提示", "" + msg, null, new String[]{"我知道了"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                    if (isBack) {
                        finish();
                    }
                }
            }
        });
        alertView.show();
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through the web history and finishes only when there is none.
        // Other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if (progressWebView.canGoBack()) {
                progressWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hands any download to an app that can view its URL; startActivity throws
     * ActivityNotFoundException when no app can handle it.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        reloadUrl();
    }

    /**
     * Model.isOliCardRelease picks the release or test page. The URL is stored in qrCodeUrl before
     * loading, so the geolocation check compares against the page being loaded. The param extra
     * goes, under the key param, in the map passed along with the URL.
     */
    private void reloadUrl() {
        String defaultUrl = "";
        if (Model.isOliCardRelease) {
            defaultUrl = "https://qrcode.example/qrcode/showQrcode";
        } else {
            defaultUrl = "https://qrcode-test.example/qrcode/showQrcode";
        }
        BLogUtils.e(TAG, "reloadUrl=" + defaultUrl);
        qrCodeUrl = defaultUrl;
        Map<String, String> map = new HashMap<String, String>();
        map.put("param",param);
        progressWebView.loadUrl(defaultUrl, map);
    }


    public void showDialog(){
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog(){
        // Dismissal is skipped once the activity is destroyed, since a reply can still arrive
        // after that.
        if (((Activity) mContext).isDestroyed()){
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        /**
         * 友盟
         */
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        /**
         * 友盟
         */
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        super.onPause();
        // The loading dialog is hidden whenever the activity leaves the foreground; the polling
        // flags are left as they are.
        disDialog();
    }
}
